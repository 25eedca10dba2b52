package com.calnovex.cms.jifenMall;

/** Stand-in until its issue fills it. */
public class CreditActivity extends android.support.v7.app.AppCompatActivity {
    public static CreditsListener creditsListener;

    public interface CreditsListener {
        void onShareClick(com.tencent.smtt.sdk.WebView webview, String shareUrl, String shareThumbnail, String shareTitle, String shareSubtitle);

        void onLoginClick(com.tencent.smtt.sdk.WebView webview, String currentUrl);

        void onCopyCode(com.tencent.smtt.sdk.WebView webview, String code);

        void onLocalRefresh(com.tencent.smtt.sdk.WebView mWebView, String credits);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        android.widget.TextView view = new android.widget.TextView(this);
        android.os.Bundle extras = getIntent().getExtras();
        view.setText(getClass().getSimpleName() + (extras == null ? "" : " " + extras.keySet()));
        setContentView(view);
    }
}
