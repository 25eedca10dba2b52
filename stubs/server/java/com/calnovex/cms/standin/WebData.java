package com.calnovex.cms.standin;

import com.google.gson.JsonObject;

/**
 * The stand-in's score-mall address (part of StandInServer): the mall page it ships
 * (data/files/mall.html), for the user given as uid.
 */
public class WebData {
    WebData(StandInServer s) {
        s.handlers.put("member/getMall", r -> {
            String uid = r.param("uid", null);
            JsonObject o = new JsonObject();
            o.addProperty("url", s.url() + "/mall.html" + (uid == null ? "" : "?uid=" + uid));
            return o;
        });
    }
}
