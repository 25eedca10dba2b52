package com.calnovex.cms.home.ui;

import android.os.Bundle;

import com.calnovex.cms.base.WebViewBaseActivity;
import com.tianjiaoyun.news.R;

/**
 * An e-paper page opened from a link of the e-paper ("url" extra), in a web view.
 */
public class NumberBaoTwoActivity extends WebViewBaseActivity {
    private String url;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
    }

    @Override
    protected void initData() {
        showPage(getString(R.string.epaper_title), url);
    }
}
