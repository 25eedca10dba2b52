package com.calnovex.cms.digital.epaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.home.ui.NumberBaoTwoActivity;
import com.tianjiaoyun.news.R;

import java.text.DateFormat;
import java.util.Date;

/**
 * The e-paper (读报) page for today's date from the e-paper server, in the layout of
 * EpaperNumActivity; a link opens NumberBaoTwoActivity. The back button shows only with the
 * "isBackVisible" argument.
 */
public class EpaperFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_epaper_num, container, false);
        ((TextView) view.findViewById(R.id.tv_home_title)).setText(R.string.epaper_title);
        View back = view.findViewById(R.id.rl_left_youzan_back_menu);
        back.setVisibility(getArguments() != null && getArguments().getBoolean("isBackVisible") ? View.VISIBLE : View.GONE);
        back.setOnClickListener(v -> getActivity().finish());
        webView = view.findViewById(R.id.webview_epaperNum);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                startActivity(new Intent(getActivity(), NumberBaoTwoActivity.class).putExtra("url", url));
                return true;
            }
        });
        updatePageLayout(true);
        return view;
    }

    /** With refresh, loads the page again for the current date (in the format EpaperNumActivity uses). */
    public void updatePageLayout(boolean refresh) {
        if (refresh && webView != null) {
            String date = DateFormat.getDateInstance().format(new Date());
            webView.loadUrl(ReaderApplication.getInstace().epaperServer + "/epaper.html?id=1&t=" + date);
        }
    }
}
