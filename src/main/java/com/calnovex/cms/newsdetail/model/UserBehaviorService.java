/*
 * One eagerly created instance; both public methods forward to post and differ only in the
 * sourceType constant they send.
 */
package com.calnovex.cms.newsdetail.model;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * Reports to the server that an article or a live item was viewed.
 */
public class UserBehaviorService {
    private static final UserBehaviorService instance = new UserBehaviorService();

    public static UserBehaviorService getInstance() {
        return instance;
    }

    public void postUserBehavior(String fileId, String praise, String share, String comment) {
        post(fileId, UrlConstants.URL_SOURCETYPE_ARTICAL, praise, share, comment);
    }

    public void postUserBehaviorLive(String fileId, String praise, String share, String comment) {
        post(fileId, UrlConstants.URL_SOURCETYPE_LIVE, praise, share, comment);
    }

    /**
     * Sends a form POST to URL_POST_EVENT with the post sid resource, the item id, its source
     * type, TYPE_NEWS and the praise, share and comment values passed through unchanged; no
     * callback is given, so the reply is not read here.
     */
    private void post(String fileId, int sourceType, String praise, String share, String comment) {
        ReaderApplication app = ReaderApplication.getInstace();
        HashMap<String, String> params = new HashMap<>();
        params.put("sid", app.getResources().getString(R.string.post_sid));
        params.put("id", fileId);
        params.put("sourceType", "" + sourceType);
        params.put("type", "" + UrlConstants.TYPE_NEWS);
        params.put("praise", praise);
        params.put("share", share);
        params.put("comment", comment);
        BaseService.getInstance().simplePostRequest(app.columnServer + UrlConstants.URL_POST_EVENT, params, null);
    }
}
