/*
 * Builds the member-centre mall-address URL from the server, the path constants, the app's sid
 * string and the optional uid and redirect. It sends the URL as a plain GET and hands CreditView
 * the "url" field of the JSON reply, or null when the request fails or the reply is not JSON.
 */
package com.calnovex.cms.jifenMall;

import android.net.Uri;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.welcome.presenter.Presenter;
import com.tianjiaoyun.news.R;

import org.json.JSONObject;

/**
 * Fetches the score-mall address (getMall) for the user, if logged in.
 */
public class CreditPresenterIml implements Presenter {
    private final CreditView creditView;

    public CreditPresenterIml(CreditView creditView) {
        this.creditView = creditView;
    }

    @Override
    public void initialized() {
    }

    /** uid and redirect may be null. */
    public void getHomeMallUrl(String uid, String redirect) {
        ReaderApplication app = ReaderApplication.getInstace();
        // A null uid or redirect drops its parameter. The redirect is URI-encoded because it is
        // itself an address.
        String url = app.memberCenterServer + UrlConstants.URL_MEMBER_CENTER + UrlConstants.URL_MEMBER_CENTER_GETJIFENMALLURL
                + app.getResources().getString(R.string.sid) + (uid == null ? "" : "&uid=" + uid)
                + (redirect == null ? "" : "&redirect=" + Uri.encode(redirect));
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // When the reply has no "url", optString gives an empty string, not null.
                    creditView.getHomeMallUrl(new JSONObject(result).optString("url"));
                } catch (Exception e) {
                    creditView.getHomeMallUrl(null);
                }
            }

            @Override
            public void onFail(String result) {
                creditView.getHomeMallUrl(null);
            }
        });
    }
}
