package com.calnovex.cms.util;

import android.content.Context;

import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * Routes of deep links: "keys + R.string.mLinkRouterKey + type" to the activity that opens it,
 * from the "type,activity class" entries of R.array.magic_window_routes.
 */
public class MagicWindowUtils {
    public static String keys = "mw_";
    private final Context context;

    private MagicWindowUtils(Context context) {
        this.context = context;
    }

    public static MagicWindowUtils getInstance(Context context) {
        return new MagicWindowUtils(context);
    }

    public HashMap<String, String> getAllRouterMap() {
        HashMap<String, String> map = new HashMap<>();
        String routerKey = context.getResources().getString(R.string.mLinkRouterKey);
        for (String route : context.getResources().getStringArray(R.array.magic_window_routes)) {
            String[] parts = route.split(",");
            map.put(keys + routerKey + parts[0].trim(), parts[1].trim());
        }
        return map;
    }
}
