package com.calnovex.cms.home.ui.service;

import android.view.View;
import android.webkit.WebViewClient;

/**
 * The 服务分类 tab (argument thisAttID): the service grid of its column, without a service page.
 */
public class HomeServiceClassifyFragmentK extends HomeServiceFragment {
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl("about:blank");
        mWebView.setVisibility(View.GONE);
    }
}
