package com.calnovex.cms.common;

import android.content.Context;

import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's X5 WebViewClient. It keeps the Context it was made with; links load in the same
 * WebView (the X5 default).
 */
public class WebViewCustomClient extends WebViewClient {
    protected Context context;

    public WebViewCustomClient(Context context) {
        this.context = context;
    }
}
