/*
 * Sends member-centre score requests and turns their replies into a sticky score event. Both
 * requests read the member centre address from ReaderApplication and share ScoreListener.
 * ScoreListener posts a JiFenMessageEvent only when the reply parses and its success flag is true,
 * so failed requests and unreadable replies change nothing.
 */
package com.calnovex.cms.common;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.tianjiaoyun.news.R;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Score (积分) events of the member centre. Each reply is posted as a sticky JiFenMessageEvent,
 * which HomeActivity merges into the stored account.
 */
public class JifenBehaviorService {
    private static final JifenBehaviorService instance = new JifenBehaviorService();

    public static JifenBehaviorService getInstance() {
        return instance;
    }

    /** Reports a scored action (UrlConstants.MEMBER_CENTER_JIFEN_BEHAVIOR_*) of the user. */
    public void CommitJiFenUserBehavior(String type, String uid) {
        ReaderApplication app = ReaderApplication.getInstace();
        HashMap<String, String> params = new HashMap<>();
        // The sid here comes from the post_sid resource, not the sid resource that getUserBaseInfo
        // uses.
        params.put("sid", app.getResources().getString(R.string.post_sid));
        params.put("uid", uid);
        params.put("type", type);
        BaseService.getInstance().simplePostRequest(app.memberCenterServer + UrlConstants.URL_MEMBER_CENTER_JIFEN
                + UrlConstants.URL_MEMBER_CENTER_SCOREEVENT, params, new ScoreListener());
    }

    /** Fetches the user's score and invitations. */
    public void getUserBaseInfo(String uid) {
        ReaderApplication app = ReaderApplication.getInstace();
        // The sid resource text is appended directly after the endpoint constants and followed by
        // &uid=, so the endpoint text must already hold the query start.
        BaseService.getInstance().simpleGetRequest(app.memberCenterServer + UrlConstants.URL_MEMBER_CENTER
                + UrlConstants.URL_MEMBER_CENTER_GETUSERBASEINFO + app.getResources().getString(R.string.sid)
                + "&uid=" + uid, new ScoreListener());
    }

    private static class ScoreListener implements CallBackListener<String> {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(String result) {
            try {
                JSONObject json = new JSONObject(result);
                // A reply without success, or with success false, posts nothing, so subscribers
                // keep their last score.
                if (!json.optBoolean("success")) {
                    return;
                }
                MessageEvent.JiFenMessageEvent event = new MessageEvent.JiFenMessageEvent();
                event.addScore = json.optInt("addScore");
                // A reply without scores leaves -1, so receivers can tell a missing total from a
                // total of 0.
                event.sumScore = json.optInt("scores", -1);
                event.inviteNum = json.optInt("inviteNum");
                // A sticky post keeps the latest event for subscribers that register later, and
                // each new post replaces it.
                EventBus.getDefault().postSticky(event);
            } catch (Exception e) {
                // not a score reply: nothing changes
            }
        }

        @Override
        public void onFail(String result) {
        }
    }
}
