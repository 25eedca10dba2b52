package com.calnovex.cms.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's live endpoints (part of StandInServer): a live topic with its stream and the live
 * article's times and count (live/getLiveTopic), the topic's posts (live/getLiveContents), the
 * comments stored by "discuss" (getComments) and the view and share events (event).
 */
public class LiveData {
    /** live.json: the topics by id (an article's linkID), each with its posts. */
    public final JsonObject topics;
    public final List<Map<String, String>> events = new ArrayList<>();
    final StandInServer s;

    LiveData(StandInServer s) throws IOException {
        this.s = s;
        topics = s.readJson("live.json").getAsJsonObject();
        s.handlers.put("live/getLiveTopic", this::topic);
        s.handlers.put("live/getLiveContents", this::contents);
        s.handlers.put("getComments", this::comments);
        s.handlers.put("event", this::event);
    }

    /** {"main": the topic without its posts, its stream's URLs and "articleInfo" from the live article}. */
    Object topic(StandInServer.Request r) {
        JsonObject topic = topics.getAsJsonObject(r.param("id", ""));
        if (topic == null) {
            return new StandInServer.Status(404, "no such live topic: " + r.param("id", ""));
        }
        JsonObject main = s.cms.withUrls(topic);
        main.remove("posts");
        if (topic.get("liveStream").isJsonObject()) {
            main.add("liveStream", s.cms.withUrls(topic.getAsJsonObject("liveStream")));
        }
        for (JsonElement e : s.cms.articles) {
            JsonObject a = e.getAsJsonObject();
            if (a.has("linkID") && a.get("linkID").getAsString().equals(r.param("id", ""))) {
                JsonObject info = new JsonObject();
                for (String key : new String[]{"title", "countClick", "直播开始时间", "直播结束时间"}) {
                    info.add(key, a.get(key));
                }
                main.add("articleInfo", info);
            }
        }
        JsonObject o = new JsonObject();
        o.add("main", main);
        return o;
    }

    /** {"list": the topic's posts, newest first}. */
    Object contents(StandInServer.Request r) {
        JsonObject topic = topics.getAsJsonObject(r.param("id", ""));
        if (topic == null) {
            return new StandInServer.Status(404, "no such live topic: " + r.param("id", ""));
        }
        List<JsonObject> posts = new ArrayList<>();
        for (JsonElement e : topic.getAsJsonArray("posts")) {
            posts.add(s.cms.withUrls(e.getAsJsonObject()));
        }
        posts.sort((a, b) -> b.get("fileId").getAsInt() - a.get("fileId").getAsInt());
        JsonArray list = new JsonArray();
        posts.forEach(list::add);
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** {"list": the comments stored for newsid and sourceType, newest first}. */
    Object comments(StandInServer.Request r) {
        JsonArray list = new JsonArray();
        synchronized (s.cms) {
            for (int i = s.cms.comments.size() - 1; i >= 0; i--) {
                JsonObject c = s.cms.comments.get(i);
                if (c.get("newsID").getAsInt() == r.intParam("newsid", 0) && c.get("sourceType").getAsInt() == r.intParam("sourceType", 0)) {
                    list.add(c);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** Stores a view or share event and answers with how many of its id and type are stored. */
    synchronized Object event(StandInServer.Request r) {
        Map<String, String> event = new HashMap<>(r.params);
        events.add(event);
        int count = 0;
        for (Map<String, String> e : events) {
            count += String.valueOf(e.get("id")).equals(event.get("id")) && String.valueOf(e.get("type")).equals(event.get("type")) ? 1 : 0;
        }
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("count", count);
        return o;
    }
}
