package com.calnovex.cms.util;

public class StringUtils {
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isURL(String str) {
        return str != null && str.matches("(?i)^https?://\\S+$");
    }

    /** Title text for display: null becomes "", surrounding white space is dropped. */
    public static String formatString(String str) {
        return str == null ? "" : str.trim();
    }
}
