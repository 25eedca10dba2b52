/*
 * Parses the getConfig reply with Gson into the newest version code and whether updating is
 * forced. A parse failure gives null instead of throwing. AdvEntity holds one advertisement's
 * type, id, title, picture and target address; it has getters but no setters, so its values come
 * only from Gson.
 */
package com.calnovex.cms.welcome.beans;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * The app configuration from getConfig: the newest app version.
 */
public class ConfigResponse implements Serializable {
    /**
     * Fields absent from the JSON keep their defaults, 0 and false.
     */
    public int versionCode;
    public boolean forceUpdate;

    /** Null when the text is not a configuration. */
    public static ConfigResponse objectFromData(String str) {
        // Gson's syntax errors are caught here, and null text also yields null.
        try {
            return new Gson().fromJson(str, ConfigResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** A start-up advertisement. */
    public static class AdvEntity implements Serializable {
        private int type;
        private int advID;
        private String title;
        private String imgUrl;
        private String contentUrl;

        public int getType() {
            return type;
        }

        public int getAdvID() {
            return advID;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getContentUrl() {
            return contentUrl;
        }
    }
}
