/*
 * Reads both extras in getBundleExtras and hands them unchanged to WebViewBaseActivity's showPage
 * in initData; a missing extra reaches showPage as null.
 */
package com.calnovex.cms.newsdetail;

import android.os.Bundle;

import com.calnovex.cms.base.WebViewBaseActivity;
import com.tianjiaoyun.news.R;

/**
 * An ad's page ("url"), titled "title", in a web view.
 */
public class LinkWebViewActivity extends WebViewBaseActivity {
    private String url;
    private String title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
        title = extras.getString("title");
    }

    @Override
    protected void initData() {
        showPage(title, url);
    }
}
