package com.calnovex.cms.util;

import android.content.Context;

public class LiveVideoUtils {
    /** Live streams need Android 4.1 (API 16) media support, which every supported device has. */
    public static boolean isLiveStreamingAvailable() {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
