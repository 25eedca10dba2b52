/*
 * Forwards info, debug and error lines to android.util.Log. String.valueOf first turns a null tag
 * or message into the text "null".
 */
package com.calnovex.cms.util;

import android.util.Log;

/**
 * Log wrapper that accepts null tags and messages.
 */
public class Loger {
    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }
}
