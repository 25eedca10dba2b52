package com.calnovex.cms.common;

import java.util.Map;

/**
 * Typed reads from an article row.
 */
public class MapUtils {
    public static String getString(Map<String, String> map, String key) {
        return map == null ? null : map.get(key);
    }

    /** 0 when the value is missing or not an integer. */
    public static int getInteger(Map<String, String> map, String key) {
        try {
            return Integer.parseInt(getString(map, key).trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
