package com.calnovex.cms.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The stand-in's column, article, config, comment and tip-off endpoints (part of StandInServer).
 */
public class CmsData {
    static final int PAGE = 20;
    final JsonArray columns;
    final JsonArray articles;
    final JsonArray advs;
    final List<JsonObject> comments = new ArrayList<>();
    public final List<JsonObject> tipOffs = new ArrayList<>();
    final StandInServer s;

    CmsData(StandInServer s) throws IOException {
        this.s = s;
        columns = readAll(s, "columns");
        articles = readAll(s, "articles");
        advs = readAll(s, "advs");
        s.handlers.put("getColumns", this::getColumns);
        s.handlers.put("getArticles", this::getArticles);
        s.handlers.put("getArticle", r -> article(r.intParam("aid", -1)));
        s.handlers.put("getArticleContent", r -> article(r.intParam("aid", -1)));
        s.handlers.put("news_detail", r -> page(r.intParam("newsid", -1)));
        s.handlers.put("getConfig", r -> s.readJson("config.json"));
        s.handlers.put("upload", s::storeUploads);
        s.handlers.put("member/uploadPortrait", s::storeUploads);
        s.handlers.put("discuss", this::discuss);
        s.handlers.put("topicSub", this::topicSub);
    }

    /** The items of every data file named <prefix>*.json, in file-name order. */
    static JsonArray readAll(StandInServer s, String prefix) throws IOException {
        JsonArray all = new JsonArray();
        String[] names = s.dataDir.list((dir, name) -> name.startsWith(prefix) && name.endsWith(".json"));
        java.util.Arrays.sort(names);
        for (String name : names) {
            all.addAll(s.readJson(name).getAsJsonArray());
        }
        return all;
    }

    public JsonObject column(int id) {
        for (JsonElement e : columns) {
            if (e.getAsJsonObject().get("columnID").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The column (or the root for cid 0) and its children, each with hasSubColumn counted. */
    Object getColumns(StandInServer.Request r) {
        int cid = r.intParam("cid", 0);
        JsonObject parent = column(cid);
        if (parent == null && cid != 0) {
            return new StandInServer.Status(404, "no such column: " + cid);
        }
        JsonArray children = new JsonArray();
        for (JsonElement e : columns) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("parentID").getAsInt() == cid) {
                JsonObject copy = withUrls(c);
                int sub = 0;
                for (JsonElement o : columns) {
                    sub += o.getAsJsonObject().get("parentID").getAsInt() == c.get("columnID").getAsInt() ? 1 : 0;
                }
                copy.addProperty("hasSubColumn", sub);
                children.add(copy);
            }
        }
        JsonObject o = new JsonObject();
        o.add("column", parent != null ? parent : new JsonParser().parse("{\"columnID\":0,\"columnName\":\"\"}"));
        o.add("columns", children);
        return o;
    }

    /** The column's articles, newest first, after the lastFileID cursor (or past rowNumber rows). */
    Object getArticles(StandInServer.Request r) {
        int cid = r.intParam("cid", 0);
        int lastFileID = r.intParam("lastFileID", 0);
        int skip = lastFileID > 0 ? 0 : r.intParam("rowNumber", 0);
        List<JsonObject> match = new ArrayList<>();
        for (JsonElement e : articles) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("columnID").getAsInt() == cid && (lastFileID <= 0 || a.get("fileID").getAsInt() < lastFileID)) {
                match.add(a);
            }
        }
        match.sort((a, b) -> b.get("fileID").getAsInt() - a.get("fileID").getAsInt());
        JsonObject o = new JsonObject();
        o.add("list", listOf(match.subList(Math.min(skip, match.size()), Math.min(skip + PAGE, match.size()))));
        List<JsonObject> adv = new ArrayList<>();
        for (JsonElement e : advs) {
            if (e.getAsJsonObject().get("columnID").getAsInt() == cid && skip == 0 && lastFileID <= 0) {
                adv.add(e.getAsJsonObject());
            }
        }
        o.add("adv", listOf(adv));
        return o;
    }

    /** The items without their content, file paths made into this server's URLs. */
    JsonArray listOf(List<JsonObject> items) {
        JsonArray list = new JsonArray();
        for (JsonObject a : items) {
            JsonObject copy = withUrls(a);
            copy.remove("content");
            list.add(copy);
        }
        return list;
    }

    /** A copy in which every "/files/..." value is a URL of this server. */
    JsonObject withUrls(JsonObject item) {
        JsonObject copy = item.deepCopy();
        for (java.util.Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsString().startsWith("/files/")) {
                copy.addProperty(e.getKey(), s.url() + e.getValue().getAsString());
            }
        }
        return copy;
    }

    JsonObject findArticle(int aid) {
        for (JsonElement e : articles) {
            if (e.getAsJsonObject().get("fileID").getAsInt() == aid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    Object article(int aid) {
        JsonObject a = findArticle(aid);
        return a != null ? withUrls(a) : new StandInServer.Status(404, "no such article: " + aid);
    }

    /** The web page of an article (news_detail?newsid=): its title, source, time and content. */
    Object page(int aid) {
        JsonObject a = findArticle(aid);
        if (a == null) {
            return new StandInServer.Status(404, "no such article: " + aid);
        }
        String title = a.get("title").getAsString();
        return "<!DOCTYPE html><!-- a page of the stand-in server --><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + a.get("source").getAsString() + " "
                + a.get("publishTime").getAsString() + "</p>" + a.get("content").getAsString() + "</body></html>";
    }

    /** Stores a posted comment (form) and answers with its id and the article's comment count. */
    synchronized Object discuss(StandInServer.Request r) {
        String content = r.param("content", "");
        if (content.trim().isEmpty()) {
            return new StandInServer.Status(400, "empty comment");
        }
        JsonObject c = new JsonObject();
        c.addProperty("commentID", comments.size() + 1);
        c.addProperty("newsID", r.intParam("newsid", 0));
        c.addProperty("sourceType", r.intParam("sourceType", 0));
        c.addProperty("userName", r.param("userName", "游客"));
        c.addProperty("content", content);
        comments.add(c);
        int count = 0;
        for (JsonObject o : comments) {
            count += o.get("newsID").equals(c.get("newsID")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("commentID", c.get("commentID").getAsInt());
        o.addProperty("count", count);
        return o;
    }

    /** Stores a tip-off posted as a JSON body and answers with its id and what was stored. */
    synchronized Object topicSub(StandInServer.Request r) {
        JsonElement body = new JsonParser().parse(new String(r.body, StandardCharsets.UTF_8));
        if (!body.isJsonObject() || !body.getAsJsonObject().has("content")) {
            return new StandInServer.Status(400, "no content");
        }
        JsonObject t = body.getAsJsonObject();
        t.addProperty("topicID", tipOffs.size() + 1);
        tipOffs.add(t);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("topicID", tipOffs.size());
        o.add("topic", t);
        return o;
    }
}
