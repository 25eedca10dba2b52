package com.calnovex.cms.sharesdk;

import android.content.Context;
import android.content.Intent;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * Stand-in for the outside share SDK: shares through Android's share chooser, and reports the share
 * event with the business parameters set before.
 */
public class ShareAndBusnessUtils {
    private static ShareAndBusnessUtils instance;
    private final Context context;
    private HashMap<String, String> busness;

    private ShareAndBusnessUtils(Context context) {
        this.context = context;
    }

    /** One instance per application, so the business parameters set through it go with the next share. */
    public static synchronized ShareAndBusnessUtils getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ShareAndBusnessUtils(context.getApplicationContext());
        }
        return instance;
    }

    /** The column, article and event type reported with the next share. */
    public void setBusnessParames(String columnFullName, String fileId, String sourceType, String eventType) {
        busness = new HashMap<>();
        busness.put("sid", context.getResources().getString(R.string.post_sid));
        busness.put("columnFullName", columnFullName == null ? "" : columnFullName);
        busness.put("id", fileId);
        busness.put("sourceType", sourceType);
        busness.put("type", eventType);
    }

    public void showShare(String summary, String title, String site, String imageUrl, String url, String platform) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, (summary == null || summary.isEmpty() ? "" : summary + "\n") + title + " " + url);
        Intent chooser = Intent.createChooser(send, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
        if (busness != null) {
            BaseService.getInstance().simplePostRequest(ReaderApplication.getInstace().columnServer + UrlConstants.URL_SHARE_POST_EVENT, busness, null);
            busness = null;
        }
    }
}
