/*
 * Web page screen whose address and title come from the start extras and are shown through
 * WebViewBaseActivity's showPage.
 */
package com.calnovex.cms.home.ui;

import android.os.Bundle;

import com.calnovex.cms.base.WebViewBaseActivity;
import com.calnovex.cms.sharesdk.HeaderUrlUtils;
import com.tianjiaoyun.news.R;

/**
 * The user's score / invite-code page: "url" titled "columnName"; from a push, the article
 * "news_id" titled "news_title".
 */
public class HomeInviteCodeWebViewActivity extends WebViewBaseActivity {
    private String url;
    private String title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without "url", the address is the header URL followed by the "news_id" number, which is
        // 0 if that extra is absent.
        url = extras.getString("url", HeaderUrlUtils.getInstance().getHeaderUrl() + extras.getInt("news_id"));
        // Without "columnName", the "news_title" value is used; that value may itself be null.
        title = extras.getString("columnName", extras.getString("news_title"));
    }

    @Override
    protected void initData() {
        showPage(title, url);
    }
}
