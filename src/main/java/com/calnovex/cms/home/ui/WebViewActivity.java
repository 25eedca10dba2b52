package com.calnovex.cms.home.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.digital.utils.ViewUtil;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.calnovex.cms.widget.TypefaceTextView;

public class WebViewActivity extends AppCompatActivity {
    private WebView webView;
    private View toolbar;
    private ImageView returns;
    private TypefaceTextView tv_home_title;
    private ImageView refreshs;
    private ImageView img_left_navagation_back;
    /**
     * Holds the starting URL from the intent. Page navigation never updates it, so a retry from
     * the error panel always reloads the first page.
     */
    private String url;
    @Bind(R.id.layout_error)
    LinearLayout layoutError;
    private boolean isFromService;

    /**
     * Handles only the error panel. When ViewUtil.isFastDoubleClick returns true the tap is
     * ignored; otherwise the panel is hidden and the starting URL is loaded again.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_error:
                if (!ViewUtil.isFastDoubleClick()) {
                    showError(false);
                    webView.loadUrl(url);
                }
                break;
        }
    }

    /**
     * The two views are always given opposite visibility, so either the error panel or the WebView
     * is on screen, never both.
     */
    public void showError(boolean isShowError){
        if(isShowError){
            layoutError.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        }else {
            layoutError.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }

    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // bind has to come before the next line, because layoutError is null until ButterKnife
        // assigns it.
        ButterKnife.bind(this);
        layoutError.setOnClickListener(this::onClick);

        webView = (WebView) findViewById(R.id.webview);
        toolbar = findViewById(R.id.toolbar);
        returns = (ImageView) findViewById(R.id.imageView2);
        tv_home_title = (TypefaceTextView) findViewById(R.id.tv_home_title);
        refreshs = (ImageView) findViewById(R.id.imageView3);
        img_left_navagation_back = (ImageView) findViewById(R.id.img_left_navagation_back);

        // Settings and clients are installed before the first loadUrl so that the first page
        // already runs with them.
        initWebViewSetting();
        initWebViewListenner();
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);

        toolbar.findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        // Steps back through the WebView's history and closes the activity only when there is no
        // earlier page.
        returns.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        });
        refreshs.setOnClickListener(v -> {
            webView.reload();
        });
    }

    private void initWebViewListenner() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                Log.e("123","title----------------"+title);
                tv_home_title.setText(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean result = true;
                Log.e("123", "WebViewActivity----111网址-------------" + url);
                if (url.startsWith("viewcolumn://")) {
                    int beginIndex = "viewcolumn://".length();
                    String columnId = url.substring(beginIndex, url.length());
                    Log.e("123", "substring截取后======" + columnId);
                    Intent intent = new Intent(WebViewActivity.this, AllColumnDetailsListActivity
                            .class);
                    intent.putExtra("comefrom_servicefragment", true);
                    intent.putExtra("title", "");
                    intent.putExtra("titleIcon", "");
                    intent.putExtra("bigImgUrl", "");
                    intent.putExtra("description", "");
                    intent.putExtra("SubscribeColumnID", columnId);
                    startActivity(intent);
                }else if(url.contains("dispatch")){
                    result=false;
                }else {
                    view.loadUrl(url);
                }
                return result;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showError(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same rule as the toolbar back button.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Turns on JavaScript and DOM storage, allows mixed http/https content on API 21 and up, and
     * fits pages to the screen width through wide viewport and overview mode. Pinch zoom is on
     * with the zoom buttons hidden, pages are never read from cache, and file access is off.
     */
    private void initWebViewSetting() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        //设置缓存加载模式
        //LOAD_NO_CACHE  不使用缓存，只从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);

    }

}
