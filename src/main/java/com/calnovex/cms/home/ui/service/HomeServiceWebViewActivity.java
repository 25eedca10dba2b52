package com.calnovex.cms.home.ui.service;

import android.os.Bundle;

import com.calnovex.cms.base.WebViewBaseActivity;
import com.tianjiaoyun.news.R;

/**
 * A web page ("url") under its title ("columnName"): a link column of the services grid, or the
 * score rules.
 */
public class HomeServiceWebViewActivity extends WebViewBaseActivity {
    private String url;
    private String title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
        title = extras.getString("columnName");
    }

    @Override
    protected void initData() {
        showPage(title, url);
    }
}
