#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and makes the R classes with aapt (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar-exploded"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-exploded" "$T/generated-sources/r"

explode() { # $1 = folder of AARs, $2 = class folder
  [ -d "$1" ] || return 0
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    local dir="$T/aar-exploded/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    rm -f "$2/META-INF/MANIFEST.MF"
  done
}
explode "$T/aar" "$T/classes"
explode "$T/aar-test" "$T/test-classes"

RES=(-S src/main/res)
PACKAGES="com.zycx.jcrb.android:com.aliyun.vodplayer:cc.shinichi.library"
for dir in $(ls -d "$T"/aar-exploded/*.design-* "$T"/aar-exploded/*.appcompat-* 2>/dev/null) \
           $(ls -d "$T"/aar-exploded/* | grep -v -e '\.design-' -e '\.appcompat-'); do
  case "$dir" in *monitor-*|*espresso-*) continue;; esac
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
  fi
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
  --output-text-symbols "$T" --extra-packages "$PACKAGES"
# the tests' resources: the app's, plus the configuration variants in src/test/res
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/test/res "${RES[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -F "$T/test-resources.ap_"
