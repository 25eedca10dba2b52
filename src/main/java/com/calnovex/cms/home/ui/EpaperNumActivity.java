/*
 * Shows the digital newspaper page in a WebView and sends taps on its links to
 * NumberBaoTwoActivity. initView wires the toolbar back button, and initData applies the WebView
 * settings, loads the page address with today's date appended and installs the link-handling
 * client. The toolbar button and the system back key both step back through the page history
 * before finishing the activity.
 */
package com.calnovex.cms.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.base.BaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class EpaperNumActivity extends BaseActivity {

    private WebView webview_epaperNum;
    private TextView tv_home_title;
    private ImageView img_right_galley;
    private ImageView img_right_submit;
    private ImageView rl_left_youzan_back_menu;
    /**
     * Built when the activity is constructed, so ReaderApplication must already hold epaperServer;
     * the date from getDateString is appended after "t=".
     */
    String epaperNumUrl = ReaderApplication.getInstace().epaperServer + "/epaper.html?id=1?t=";
    private int urlLength = epaperNumUrl.length();
    private Boolean isShowHomeUrl;

    @Override
    protected void initView() {
        webview_epaperNum = findViewById(R.id.webview_epaperNum);
        tv_home_title = findViewById(R.id.tv_home_title);
        img_right_submit = findViewById(R.id.img_right_submit);
        img_right_galley = findViewById(R.id.img_right_galley);
        rl_left_youzan_back_menu = findViewById(R.id.rl_left_youzan_back_menu);
        rl_left_youzan_back_menu.setOnClickListener(v -> {
            if (webview_epaperNum.canGoBack()) {
                webview_epaperNum.goBack();
            } else {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //控制webview
        initWebViewSetting();
        tv_home_title.setText("数字报");

        System.currentTimeMillis();

        // The date changes the address once per day, so with cache-first loading the same day's
        // page can come from cache while a new day gets a new address.
        webview_epaperNum.loadUrl(epaperNumUrl + getDateString());
        webview_epaperNum.setWebViewClient(new WebViewClient() {
            //            webview在加载url的时候会回调这个方法，参数是内部要加载页面的Url。
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the link itself; the link goes to
                // NumberBaoTwoActivity as the "url" extra instead.
                Log.e("123","1111111------网址-------------"+url);
                Log.e("url--", url);
                //点击跳转到下一个界面
                Intent intent = new Intent(EpaperNumActivity.this, NumberBaoTwoActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                return true;
            }
            // On WebViews that pass a WebResourceRequest, this loads the link in place and then
            // calls super, whose default forwards to the String overload above, so
            // NumberBaoTwoActivity is also started and true is returned.
            @SuppressLint("NewApi")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri url = request.getUrl();   //Android 7.0以上获取url的方法
                Log.e("123","222222---------网址-------------"+url);
                view.loadUrl(url.toString());
                return super.shouldOverrideUrlLoading(view, request);
            }

        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_epaper_num;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    private void initWebViewSetting() {
        // Settings are applied before the first loadUrl so JavaScript and DOM storage are already
        // on for the first page.
        WebSettings webSettings = webview_epaperNum.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true);//和setUseWideViewport(true)一起解决网页自适应问题
        webSettings.setSupportZoom(true);//是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        webSettings.setDisplayZoomControls(false);//隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        webSettings.setAllowFileAccess(true);//设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setDomStorageEnabled(true);
    }

    /**
     * Uses the default date style of the device locale, so the text appended to the address varies
     * by locale and is not URL-encoded.
     */
    public String getDateString() {
        DateFormat dateFormat = SimpleDateFormat.getDateInstance();
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * 重写点击返回键的功能
     */
    @Override
    public void onBackPressed() {
        // Mirrors the toolbar back button, so both routes behave the same.
        if (webview_epaperNum.canGoBack()) {
            webview_epaperNum.goBack();
        } else {
            finish();
        }
    }

}
