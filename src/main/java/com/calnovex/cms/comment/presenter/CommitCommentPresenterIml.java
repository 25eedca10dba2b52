/*
 * Posts one comment and reports the outcome to a CommitCommentView. commitComment builds the form
 * from the screen's comment keys, the account and resource strings, then sends it to the column
 * API. A JSON reply with success true calls commitCommentSuccess, any other reply is shown as an
 * error, and a failed request shows the network error. Loading is shown on start and hidden on
 * either outcome.
 */
package com.calnovex.cms.comment.presenter;

import android.os.Bundle;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.comment.view.CommitCommentView;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.welcome.presenter.Presenter;
import com.tianjiaoyun.news.R;

import org.json.JSONObject;

import java.util.HashMap;

/**
 * Posts a comment (UrlConstants.URL_COMMINT_COMMENT) for the article the comment keys of a screen's
 * bundle name: newsid, sourceType, articleType, topic.
 */
public class CommitCommentPresenterIml implements Presenter {
    private final CommitCommentView view;

    public CommitCommentPresenterIml(CommitCommentView view) {
        this.view = view;
    }

    @Override
    public void initialized() {
    }

    public void commitComment(String content, Bundle commentKeys, Account account) {
        ReaderApplication app = ReaderApplication.getInstace();
        HashMap<String, String> params = new HashMap<>();
        params.put("sid", app.getResources().getString(R.string.post_sid));
        // The numbers are read with getInt, so a missing key sends "0". A missing topic becomes
        // the text "null" through String.valueOf.
        params.put("newsid", "" + commentKeys.getInt("newsid"));
        params.put("sourceType", "" + commentKeys.getInt("sourceType"));
        params.put("articleType", "" + commentKeys.getInt("articleType"));
        params.put("topic", String.valueOf(commentKeys.getString("topic")));
        params.put("content", content);
        // Guests post with uid "0" and the name 游客. A logged-in user without a nickname is also
        // sent as 游客.
        params.put("uid", account == null ? "0" : "" + account.getUid());
        params.put("userName", account == null || account.getNickName() == null ? "游客" : account.getNickName());
        BaseService.getInstance().simplePostRequest(app.columnServer + UrlConstants.URL_COMMINT_COMMENT, params, new CallBackListener<String>() {
            @Override
            public void onStart() {
                view.showLoading();
            }

            @Override
            public void onSuccess(String result) {
                view.hideLoading();
                try {
                    // A reply that is not JSON throws here. Like a false or missing success flag,
                    // it falls through to showError with the raw reply text.
                    if (new JSONObject(result).optBoolean("success")) {
                        view.commitCommentSuccess();
                        return;
                    }
                } catch (Exception e) {
                    // falls through to the error
                }
                view.showError(result);
            }

            @Override
            public void onFail(String result) {
                view.hideLoading();
                // A failed request gets the generic network error, not the reply text.
                view.showNetError();
            }
        });
    }
}
