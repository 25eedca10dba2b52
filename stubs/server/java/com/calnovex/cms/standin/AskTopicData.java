package com.calnovex.cms.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The stand-in's ask-bar-plus (问答+) and topic-plus (话题+) endpoints (part of StandInServer), from
 * data/asktopic.json: a column's Q&A topics or topics, one of them, and its questions or discussions.
 */
class AskTopicData {
    private final JsonObject data;

    AskTopicData(StandInServer s) throws IOException {
        data = s.readJson("asktopic.json").getAsJsonObject();
        s.handlers.put("getAskBarPlusList", r -> list("askbars", "columnID", r.intParam("cid", -1)));
        s.handlers.put("getAskBarPlusDetail", r -> one("askbars", "fileID", r.intParam("aid", -1)));
        s.handlers.put("getAskPlusQuestionList", r -> list("questions", "aid", r.intParam("aid", -1)));
        s.handlers.put("topicApi/getTopicList", r -> list("topics", "columnID", r.intParam("cid", -1)));
        s.handlers.put("topicApi/getTopicInfo", r -> one("topics", "topicID", r.intParam("topicID", -1)));
        s.handlers.put("topicApi/getDiscussList", r -> list("discusses", "topicID", r.intParam("topicID", -1)));
    }

    /** {"list": the items of the named array whose key holds value}. */
    private Object list(String array, String key, int value) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                list.add(e);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    /** The item of the named array whose key holds value; 404 when there is none. */
    private Object one(String array, String key, int value) {
        for (JsonElement e : data.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsInt() == value) {
                return e;
            }
        }
        return new StandInServer.Status(404, "no such " + key + ": " + value);
    }
}
