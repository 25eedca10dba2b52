/*
 * Shows a single web page inside a WebView that the base activity supplies, with a loading
 * indicator over it and a title bar whose back button closes the screen. getBundleExtras reads the
 * target URL from the "weWantNews" intent extra, initView puts the WebView into the number_bao
 * frame and installs both clients, and initData loads the URL, so the extra must be read before
 * initData runs. The WebViewClient shows the indicator when a page starts, and the WebChromeClient
 * hides it 700 ms after progress reaches 100. onDestroy detaches and destroys the WebView.
 */
package com.calnovex.cms.home.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tianjiaoyun.news.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.base.WebViewBaseActivity;
import com.calnovex.cms.common.WebViewCustomClient;
import com.calnovex.cms.widget.TypefaceTextView;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 微媒体界面
 */
public class WeWantNewsActivity extends WebViewBaseActivity {

    @Bind(R.id.number_bao)
    FrameLayout number_bao;

    /**
     * Stays null when the intent has no "weWantNews" extra, and initData passes it unchanged to
     * loadUrl.
     */
    private String newsUrl;
    @Bind(R.id.avloadingprogressbar)
    AVLoadingIndicatorView avLoadingIndicatorView;
    @Bind(R.id.img_left_navagation_back)
    ImageView img_left_navagation_back;
    @Bind(R.id.img_right_submit)
    ImageView img_right_submit;
    @Bind(R.id.tv_home_title)
    TypefaceTextView tv_home_title;

    @Override
    protected String ActivityTitle() {
        return getString(R.string.NewsWeMedia);
    }

    @Override
    public void leftMoveEvent() {
    }

    /**
     * The right-move event closes the screen, while the left-move event above does nothing.
     */
    @Override
    public void rightMoveEvent() {
        this.finish();
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    /**
     * The value is read from getIntent() instead of the extras parameter, so the Bundle passed in
     * is not used.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        newsUrl = getIntent().getStringExtra("weWantNews");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected boolean isHideNavigation() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        // INVISIBLE keeps the button's space in the title bar but hides whatever Glide puts into
        // it.
        img_right_submit.setVisibility(View.INVISIBLE);
        Glide.with(this)
                .load("")
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .placeholder(R.drawable.ic_title_share)
                .into(img_right_submit);
        // LOAD_NO_CACHE makes every load of the page fetch it from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new AboutWebViewClient());
        webView.setWebChromeClient(new AboutWebChromeClient());
        // addView throws if webView already has a parent, so initView must run only once per
        // WebView; onDestroy removes it again.
        number_bao.addView(webView);

        img_left_navagation_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onClick already runs on the UI thread, so runOnUiThread runs finish() at once
                // instead of queueing it.
                WeWantNewsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WeWantNewsActivity.this.finish();
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(newsUrl);
    }

    @Override
    protected void onDestroy() {
        // Removing the WebView from the frame before destroy() stops the frame from keeping a
        // destroyed view, and nulling webView makes a second pass skip this block.
        super.onDestroy();
        if (number_bao != null) {
            number_bao.removeView(webView);
        }
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    private class AboutWebViewClient extends WebViewCustomClient {
        private AboutWebViewClient() {
            super(ReaderApplication.getInstace().getApplicationContext());
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Only shows the indicator; AboutWebChromeClient hides it once progress reaches 100.
            avLoadingIndicatorView.setVisibility(View.VISIBLE);
        }

        /**
         * Returning true reports the URL as handled, and nothing here loads it, so tapped links
         * leave the current page in place.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    /**
     * 自定义WebChromeClient page加载进度
     */
    private class AboutWebChromeClient extends WebChromeClient {
        /**
         * Progress 40 shows the indicator straight away; progress 100 starts a new Timer whose
         * task hides the indicator 700 ms later. The task runs on the Timer's own thread, so the
         * view change goes through runOnUiThread, and cancel() then ends that thread.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (progress == 100) {
                Timer delayTimer = new Timer();
                TimerTask timeTask = new TimerTask() {
                    @Override
                    public void run() {
                        WeWantNewsActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                avLoadingIndicatorView.setVisibility(View.GONE);
                            }
                        });
                        delayTimer.cancel();

                    }
                };
                delayTimer.schedule(timeTask, 700); //延时700毫秒
            } else {
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            }
        }
    }
}
