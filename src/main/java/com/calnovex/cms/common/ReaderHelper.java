package com.calnovex.cms.common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Turns the server's article list into the rows the lists show.
 */
public class ReaderHelper {
    /**
     * One row per article of map "articles" (JSON list text), every value as text; the ads of
     * map "adv" become rows of articleType "8" placed right after the first topCount (top) articles.
     * Missing or bad input gives fewer rows, never null.
     */
    public static ArrayList<HashMap<String, String>> getColumnArticalsList(HashMap<String, Object> map, int topCount) {
        ArrayList<HashMap<String, String>> rows = toRows(map.get("articles"));
        ArrayList<HashMap<String, String>> ads = toRows(map.get("adv"));
        for (HashMap<String, String> ad : ads) {
            ad.put("articleType", "8");
            if (!ad.containsKey("fileID")) {
                ad.put("fileID", ad.get("advID"));
            }
        }
        rows.addAll(Math.min(Math.max(topCount, 0), rows.size()), ads);
        return rows;
    }

    private static ArrayList<HashMap<String, String>> toRows(Object json) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        if (json == null) {
            return rows;
        }
        try {
            JSONArray array = new JSONArray(json.toString());
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                HashMap<String, String> row = new HashMap<>();
                for (Iterator<String> keys = item.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    row.put(key, item.isNull(key) ? null : item.get(key).toString());
                }
                rows.add(row);
            }
        } catch (Exception e) {
            // rows read so far are kept
        }
        return rows;
    }
}
