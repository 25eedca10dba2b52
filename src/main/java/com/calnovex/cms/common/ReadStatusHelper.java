package com.calnovex.cms.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.tianjiaoyun.news.R;

/**
 * Remembers which articles have been read, by file id.
 */
public class ReadStatusHelper {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("read_status", Context.MODE_PRIVATE);
    }

    /** Whether reads are recorded at all (R.string.isMarkReadStatus "1"). */
    public static boolean isReadStatusMarked(Context context) {
        return "1".equals(context.getString(R.string.isMarkReadStatus));
    }

    public static boolean isRead(Context context, int fileId) {
        return prefs(context).getBoolean("" + fileId, false);
    }

    public static void newsRead(Context context, int fileId) {
        prefs(context).edit().putBoolean("" + fileId, true).apply();
    }
}
