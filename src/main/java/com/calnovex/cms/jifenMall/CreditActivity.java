package com.calnovex.cms.jifenMall;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.calnovex.cms.base.WebViewBaseActivity;
import com.tianjiaoyun.news.R;

/**
 * The score mall ("url" extra) in an X5 web view. The mall page asks for login, share, copy of a
 * code and credit refresh through the JavaScript object "duiba_app"; each goes to creditsListener,
 * which the opener sets.
 */
public class CreditActivity extends WebViewBaseActivity {
    public static CreditsListener creditsListener;
    private String url;

    public interface CreditsListener {
        void onShareClick(com.tencent.smtt.sdk.WebView webview, String shareUrl, String shareThumbnail, String shareTitle, String shareSubtitle);

        void onLoginClick(com.tencent.smtt.sdk.WebView webview, String currentUrl);

        void onCopyCode(com.tencent.smtt.sdk.WebView webview, String code);

        void onLocalRefresh(com.tencent.smtt.sdk.WebView mWebView, String credits);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        url = extras.getString("url");
    }

    @Override
    protected void initView() {
        super.initView();
        // JavaScript calls arrive on a background thread; the listener is called on the UI thread.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void login() {
                call(l -> l.onLoginClick(webView, webView.getUrl()));
            }

            @JavascriptInterface
            public void share(String shareUrl, String shareThumbnail, String shareTitle, String shareSubtitle) {
                call(l -> l.onShareClick(webView, shareUrl, shareThumbnail, shareTitle, shareSubtitle));
            }

            @JavascriptInterface
            public void copyCode(String code) {
                call(l -> l.onCopyCode(webView, code));
            }

            @JavascriptInterface
            public void localRefresh(String credits) {
                call(l -> l.onLocalRefresh(webView, credits));
            }
        }, "duiba_app");
    }

    private void call(Call call) {
        webView.post(() -> {
            if (creditsListener != null) {
                call.on(creditsListener);
            }
        });
    }

    private interface Call {
        void on(CreditsListener listener);
    }

    @Override
    protected void initData() {
        showPage(getString(R.string.score_mall_title), url);
    }
}
