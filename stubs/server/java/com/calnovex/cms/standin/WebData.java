package com.calnovex.cms.standin;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The stand-in's score-mall address (part of StandInServer): the mall page it ships
 * (data/files/mall.html), for the user given as uid, keeping the page to return to (redirect).
 */
public class WebData {
    WebData(StandInServer s) {
        s.handlers.put("member/getMall", r -> {
            String uid = r.param("uid", null);
            String redirect = r.param("redirect", null);
            JsonObject o = new JsonObject();
            o.addProperty("url", s.url() + "/mall.html" + (uid == null ? "" : "?uid=" + uid)
                    + (redirect == null ? "" : (uid == null ? "?" : "&") + "redirect=" + URLEncoder.encode(redirect, StandardCharsets.UTF_8.name())));
            return o;
        });
    }
}
