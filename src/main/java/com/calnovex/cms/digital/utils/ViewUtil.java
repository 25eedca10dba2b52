package com.calnovex.cms.digital.utils;

import android.os.SystemClock;

public class ViewUtil {
    private static long lastClickTime;

    /** True for a tap that comes within 500 ms of the previous one. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
