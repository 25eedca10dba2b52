package com.calnovex.cms.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final String FULL = "yyyy-MM-dd HH:mm:ss";

    /** Null for blank or unparseable text. */
    public static Date str2Date(String str, String format) {
        if (StringUtils.isBlank(str)) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(str.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date());
    }

    /** A publish time shown as "MM-dd HH:mm"; text that is no date is returned unchanged. */
    public static String setDate1(String time) {
        Date date = str2Date(time, "yyyy-MM-dd HH:mm");
        return date == null ? time : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** A publish time relative to now: 刚刚, N分钟前, N小时前, N天前, else the date. */
    public static String transRelativeTime(String time) {
        Date date = str2Date(time, "yyyy-MM-dd HH:mm");
        if (date == null) {
            return time;
        }
        long minutes = (System.currentTimeMillis() - date.getTime()) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 7 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /** The time of target seen from now: "今天H:mm", "明天H:mm" or "M月d日 H:mm". */
    public static String compressDataTime(Context context, Date now, Date target) {
        Calendar from = Calendar.getInstance();
        from.setTime(now);
        Calendar to = Calendar.getInstance();
        to.setTime(target);
        String clock = new SimpleDateFormat("H:mm", Locale.CHINA).format(target);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        long days = Math.floorDiv(to.getTimeInMillis() - from.getTimeInMillis(), 24L * 3600 * 1000);
        if (days == 0) {
            return "今天" + clock;
        } else if (days == 1) {
            return "明天" + clock;
        }
        return new SimpleDateFormat("M月d日 H:mm", Locale.CHINA).format(target);
    }
}
