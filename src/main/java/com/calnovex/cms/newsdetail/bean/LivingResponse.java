package com.calnovex.cms.newsdetail.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The live topic (live/getLiveTopic: "main") and its posts (live/getLiveContents: "list").
 */
public class LivingResponse implements Serializable {
    public MainEntity main;
    public ArrayList<MainEntity> list;

    /** Null when the text is not a live reply. */
    public static LivingResponse objectFromData(String str) {
        try {
            return new Gson().fromJson(str, LivingResponse.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** The topic (with its stream and article), one post or one comment. */
    public static class MainEntity implements Serializable {
        public int fileId;
        public String content;
        public String publishTime;
        public String userName;
        public String picUrl;
        public String headerImgUrl;
        public int publish = 1;
        public LiveStream liveStream;
        public ArticleInfo articleInfo;

        public static class LiveStream implements Serializable {
            public boolean disabled;
            public int playStatus;
            public String rtmpUrl;
            public String playbackUrl;
        }

        public static class ArticleInfo implements Serializable {
            public Integer countClick;
            public String title;
            public String 直播开始时间;
            public String 直播结束时间;
        }
    }
}
