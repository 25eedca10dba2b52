/*
 * getArticle is the shared loader: it builds the article URL, makes one GET through BaseService,
 * and reports either a parsed JSONObject or a failure to an ArticleListener. NewsDetailActivity is
 * one such listener; it asks for the article in initData and fills its text views in onLoaded.
 */
package com.calnovex.cms.newsdetail;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.common.ReadStatusHelper;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.util.ToastUtils;
import com.tianjiaoyun.news.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one article (getArticle?aid=) for the detail screens.
 */
public class NewsDetailService {

    /** Asks the server for the article aid with its content; the reply JSON text goes to onLoaded. */
    public static void getArticle(String aid, final ArticleListener listener) {
        ReaderApplication app = ReaderApplication.getInstace();
        // The aid is appended as given, without encoding, after the sid resource; columnServer
        // comes from the application instance.
        String url = app.columnServer + UrlConstants.URL_GET_ARTICLE_SIMPLE + app.getResources().getString(R.string.sid) + "&aid=" + aid;
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                // A reply that is not a JSON object is reported through onFailed, the same as a
                // network failure, so listeners have a single error path.
                try {
                    listener.onLoaded(new JSONObject(result));
                } catch (JSONException e) {
                    listener.onFailed();
                }
            }

            @Override
            public void onFail(String result) {
                listener.onFailed();
            }
        });
    }

    public interface ArticleListener {
        void onLoaded(JSONObject article);

        void onFailed();
    }

    /**
     * One article: title, source, time and content. Opened from a list with "news_id" (int), or
     * from HomeActivity with "aid" or, for a deep link, "magic_window_id" (text). Once shown, the
     * article counts as read.
     */
    public static class NewsDetailActivity extends BaseActivity implements ArticleListener {
        private String aid;

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.activity_news_detail;
        }

        @Override
        protected void getBundleExtras(Bundle extras) {
            // Precedence is "magic_window_id", then "aid", then the int "news_id", which is 0 when
            // missing. For example, only news_id 7 gives "7", and aid "12" with news_id 7 gives
            // "12".
            aid = extras.getString("magic_window_id", extras.getString("aid", "" + extras.getInt("news_id")));
        }

        @Override
        protected void initView() {
            findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        }

        @Override
        protected void initData() {
            getArticle(aid, this);
        }

        /**
         * optString returns an empty string for absent keys, so missing fields show empty; the
         * content is HTML and is shown as styled text through Html.fromHtml.
         */
        @Override
        public void onLoaded(JSONObject article) {
            ((TextView) findViewById(R.id.news_detail_title)).setText(article.optString("title"));
            ((TextView) findViewById(R.id.news_detail_source)).setText(article.optString("source"));
            ((TextView) findViewById(R.id.news_detail_time)).setText(article.optString("publishTime"));
            ((TextView) findViewById(R.id.news_detail_content)).setText(Html.fromHtml(article.optString("content")));
            if (ReadStatusHelper.isReadStatusMarked(this)) {
                ReadStatusHelper.newsRead(this, article.optInt("fileID"));
            }
        }

        @Override
        public void onFailed() {
            ToastUtils.showShort(this, getString(R.string.network_error));
        }

        @Override
        protected String ActivityTitle() {
            return null;
        }

        @Override
        protected boolean ActivityIsBackUp() {
            return false;
        }
    }
}
