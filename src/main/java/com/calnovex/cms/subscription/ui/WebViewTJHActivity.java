/*
 * Shows a fixed web page titled with the tjh_title string. It takes no extras; initData passes the
 * title and an address built from memberCenterServer to showPage.
 */
package com.calnovex.cms.subscription.ui;

import android.os.Bundle;

import com.calnovex.cms.base.WebViewBaseActivity;
import com.tianjiaoyun.news.R;

/**
 * The media-account page under the server's web root (memberCenterServer + "/files/tjh.html").
 */
public class WebViewTJHActivity extends WebViewBaseActivity {
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initData() {
        showPage(getString(R.string.tjh_title), readApp.memberCenterServer + "/files/tjh.html");
    }
}
