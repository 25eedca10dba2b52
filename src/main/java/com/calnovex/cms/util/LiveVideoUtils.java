/*
 * Checks two things before live playback: whether some decoder supports the "video/avc" type, and
 * whether a network is connected, through NetworkUtils.
 */
package com.calnovex.cms.util;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

public class LiveVideoUtils {
    /** Whether the device has a decoder for the live streams' video (H.264). */
    public static boolean isLiveStreamingAvailable() {
        // Walks the codec list and returns at the first decoder listing the type; encoders are
        // skipped, and no match gives false.
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codec = MediaCodecList.getCodecInfoAt(i);
            for (String type : codec.getSupportedTypes()) {
                if (!codec.isEncoder() && "video/avc".equalsIgnoreCase(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
