package com.calnovex.cms.newsdetail;

import android.os.Bundle;

import com.calnovex.cms.base.WebViewBaseActivity;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.tianjiaoyun.news.R;

import org.json.JSONObject;

/**
 * The link and ad articles' screen.
 */
public class LinkAndAdvDetailService {

    /**
     * A link or ad article's page ("newsLink") in a web view, titled "news_title". Without a link
     * (a push names only "news_id"), the link is read from the article.
     */
    public static class LinkNewsDetailActivity extends WebViewBaseActivity implements NewsDetailService.ArticleListener {
        private int newsId;
        private String title;
        private String newsLink;

        @Override
        protected int getContentViewLayoutID() {
            return R.layout.fragment_number;
        }

        @Override
        protected void getBundleExtras(Bundle extras) {
            newsId = extras.getInt("news_id");
            title = extras.getString("news_title");
            newsLink = extras.getString("newsLink");
        }

        @Override
        protected void initData() {
            if (StringUtils.isBlank(newsLink)) {
                NewsDetailService.getArticle("" + newsId, this);
            } else {
                showPage(title, newsLink);
            }
        }

        @Override
        public void onLoaded(JSONObject article) {
            showPage(article.optString("title"), article.optString("linkUrl"));
        }

        @Override
        public void onFailed() {
            ToastUtils.showShort(this, getString(R.string.network_error));
        }
    }
}
