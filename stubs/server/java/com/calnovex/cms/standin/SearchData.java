package com.calnovex.cms.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's article search (part of StandInServer): searchAll finds the articles whose title
 * or content holds "keyword" (in column "cid", or in all for 0), paged like getArticles.
 */
public class SearchData {
    private final StandInServer s;

    SearchData(StandInServer s) {
        this.s = s;
        s.handlers.put("searchAll", this::searchAll);
    }

    Object searchAll(StandInServer.Request r) {
        String keyword = r.param("keyword", "").trim();
        int cid = r.intParam("cid", 0);
        int lastFileID = r.intParam("lastFileID", 0);
        int skip = lastFileID > 0 ? 0 : r.intParam("rowNumber", 0);
        List<JsonObject> match = new ArrayList<>();
        for (JsonElement e : s.cms.articles) {
            JsonObject a = e.getAsJsonObject();
            boolean found = !keyword.isEmpty() && (text(a, "title").contains(keyword) || text(a, "content").contains(keyword));
            if (found && (cid == 0 || a.get("columnID").getAsInt() == cid)
                    && (lastFileID <= 0 || a.get("fileID").getAsInt() < lastFileID)) {
                match.add(a);
            }
        }
        match.sort((a, b) -> b.get("fileID").getAsInt() - a.get("fileID").getAsInt());
        JsonObject o = new JsonObject();
        o.add("list", s.cms.listOf(match.subList(Math.min(skip, match.size()), Math.min(skip + CmsData.PAGE, match.size()))));
        return o;
    }

    private static String text(JsonObject a, String key) {
        return a.has(key) ? a.get(key).getAsString() : "";
    }
}
