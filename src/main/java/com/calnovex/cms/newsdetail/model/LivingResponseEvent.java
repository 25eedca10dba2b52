package com.calnovex.cms.newsdetail.model;

import com.calnovex.cms.newsdetail.bean.LivingResponse;

/**
 * The live header data: flag 0 with data, 1 to fold the description, -1 when loading failed.
 */
public class LivingResponseEvent {
    public int flag;
    public int publish = 1;
    public LivingResponse.MainEntity.LiveStream liveStream;
    public String headerImgUrl;
    public LivingResponse.MainEntity.ArticleInfo articleInfo;
    public String liveTitle;

    public LivingResponseEvent(int flag) {
        this.flag = flag;
    }

    @Override
    public String toString() {
        return "LivingResponseEvent{flag=" + flag + ", publish=" + publish + ", title=" + liveTitle + "}";
    }
}
