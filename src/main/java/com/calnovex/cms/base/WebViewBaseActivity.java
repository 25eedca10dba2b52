package com.calnovex.cms.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calnovex.cms.common.WebViewCustomClient;
import com.tencent.smtt.sdk.WebView;
import com.tianjiaoyun.news.R;

/**
 * Screens that show a web page in a Tencent X5 WebView. initView creates the WebView in code and
 * attaches it nowhere: the subclass puts it into its layout.
 */
public abstract class WebViewBaseActivity extends BaseActivity {
    protected WebView webView;

    @Override
    protected void initView() {
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewCustomClient(this));
    }

    /**
     * For the fragment_number layout: puts the WebView into number_bao, sets the title, lets the
     * back icon close the screen and loads url.
     */
    protected void showPage(String title, String url) {
        ((FrameLayout) findViewById(R.id.number_bao)).addView(webView);
        ((TextView) findViewById(R.id.tv_home_title)).setText(title);
        findViewById(R.id.img_right_submit).setVisibility(View.INVISIBLE);
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        webView.loadUrl(url);
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }
}
