/*
 * Reads and writes single string values in a named private SharedPreferences file; a missing key
 * reads as "".
 */
package com.calnovex.cms.swipeBack;

import android.content.Context;

/**
 * SharedPreferences string values.
 */
public class Utils {
    public static String getSP_String_Value(Context context, String spName, String key) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setSP_String_Value(Context context, String spName, String key, String value) {
        // apply commits in memory at once and writes to disk in the background, without reporting
        // failure.
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
