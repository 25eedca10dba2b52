/*
 * Shows the points mall in a web view created in code. On creation it asks CreditPresenterIml for
 * the mall URL, passing the user id only when the app is logged in and an account is stored. The
 * presenter answers through getHomeMallUrl, which loads the page. The fragment stays on EventBus
 * from view creation to view destruction, so a login event in that span triggers a new request.
 */
package com.calnovex.cms.home.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.common.MessageEvent;
import com.calnovex.cms.common.WebViewCustomClient;
import com.calnovex.cms.jifenMall.CreditPresenterIml;
import com.calnovex.cms.jifenMall.CreditView;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.util.StringUtils;
import com.tencent.smtt.sdk.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The score-mall (积分商城) tab: the mall page the server gives for the logged-in user (for no user
 * when logged out), in an X5 web view. A JiFenMallLoginMessageEvent (login or logout) asks for it
 * again.
 */
public class HomeScoreMallFragment extends Fragment implements CreditView {
    /**
     * Created in onCreateView and nulled in onDestroyView; getHomeMallUrl checks it because a
     * reply can arrive after the view is gone.
     */
    private WebView webView;
    private CreditPresenterIml creditPresenterIml;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewCustomClient(getContext()));
        creditPresenterIml = new CreditPresenterIml(this);
        loadMall();
        EventBus.getDefault().register(this);
        return webView;
    }

    private void loadMall() {
        Account account = ((BaseActivity) getActivity()).getAccountInfo();
        // Both the app's login flag and a stored account are needed; otherwise the id is null and
        // the mall is requested without a user.
        boolean loggedIn = ReaderApplication.getInstace().isLogins && account != null;
        // The uid is passed as a string, so 1024 becomes "1024".
        creditPresenterIml.getHomeMallUrl(loggedIn ? "" + account.getUid() : null, null);
    }

    /**
     * Because the event is sticky, one posted before this fragment registered is delivered right
     * after registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMallLogin(MessageEvent.JiFenMallLoginMessageEvent event) {
        // Removing the sticky event stops it from firing again when the view is created anew.
        EventBus.getDefault().removeStickyEvent(event);
        loadMall();
    }

    /** A blank URL (no reply) leaves the page as it is. */
    @Override
    public void getHomeMallUrl(String homeMallUrl) {
        if (webView != null && !StringUtils.isBlank(homeMallUrl)) {
            webView.loadUrl(homeMallUrl);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering before destroy keeps events from reaching a destroyed web view.
        EventBus.getDefault().unregister(this);
        webView.destroy();
        webView = null;
    }
}
