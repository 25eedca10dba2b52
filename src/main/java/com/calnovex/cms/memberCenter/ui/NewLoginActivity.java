/*
 * Signs a user in. The login button sends the mobile number and password through
 * LoginPresenterImpl, which drives showLoading, hideLoading, showError and loginComplete.
 * loginComplete either shows the reply's message, or stores the account, sets the app's login
 * flags, swaps the sticky logout event for a login one and closes the screen. The register and
 * forgot-password links both open NewRegisterActivity2, the second with isForget set.
 */
package com.calnovex.cms.memberCenter.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.common.MessageEvent;
import com.calnovex.cms.jifenMall.CreditPresenterIml;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.memberCenter.presenter.LoginPresenterImpl;
import com.calnovex.cms.memberCenter.view.LoginView;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.google.gson.Gson;
import com.tianjiaoyun.news.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * Login with mobile and password. A logged-in account is stored under "login" and posted as a
 * sticky LoginInfoMessageEvent, and the mall tab is marked for a reload; from the score mall
 * (isMallCredit) its page is reloaded at the user's mall address for redirect.
 */
public class NewLoginActivity extends BaseActivity implements LoginView {
    private LoginPresenterImpl loginPresenter;
    /**
     * Both come from the opener. The mall reload runs only when isMallCredit is true and redirect
     * is not blank.
     */
    private boolean isMallCredit;
    private String redirect;
    private EditText etMobile;
    private EditText etPassword;
    private View btnLogin;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        isMallCredit = extras.getBoolean("isMallCredit");
        redirect = extras.getString("redirect");
    }

    @Override
    protected void initView() {
        etMobile = (EditText) findViewById(R.id.et_login_mobile);
        etPassword = (EditText) findViewById(R.id.et_login_password);
        btnLogin = findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            // The mobile number is trimmed, but the password is sent as typed, so any spaces in it
            // count.
            map.put("mobile", etMobile.getText().toString().trim());
            map.put("password", etPassword.getText().toString());
            loginPresenter.login(map);
        });
        findViewById(R.id.tv_login_register).setOnClickListener(v -> startActivity(new Intent(this, NewRegisterActivity2.class)));
        findViewById(R.id.tv_login_forget).setOnClickListener(v ->
                startActivity(new Intent(this, NewRegisterActivity2.class).putExtra("isForget", true)));
    }

    @Override
    protected void initData() {
        loginPresenter = new LoginPresenterImpl(this, this);
    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.login_btn);
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    public void showLoading() {
        // A disabled button cannot fire, so a second tap sends no second request while one is
        // pending.
        btnLogin.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        btnLogin.setEnabled(true);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, msg);
    }

    @Override
    public void loginComplete(Account account, boolean isThirdParty) {
        if (account == null || !account.isSuccess()) {
            // The reply's own message is preferred. A null account or a blank message falls back
            // to the generic failure text.
            showError(account == null || StringUtils.isBlank(account.getMsg()) ? getString(R.string.login_fail_try_again) : account.getMsg());
            return;
        }
        updateAccountInfo(new Gson().toJson(account));
        readApp.isLogins = true;
        readApp.isLoginOthers = isThirdParty;
        // The logout sticky event is removed before the login one is posted, so screens that
        // subscribe later see only the login.
        EventBus.getDefault().removeStickyEvent(MessageEvent.LoginOutInfoMessageEvent.class);
        EventBus.getDefault().postSticky(new MessageEvent.LoginInfoMessageEvent(account));
        mCache.put("score_mall_url_refresh", "1");
        if (isMallCredit && !StringUtils.isBlank(redirect)) {
            // The mall address arrives only after the request finishes. A failed fetch still posts
            // the event, with a null redirectUrl.
            new CreditPresenterIml(mallUrl -> {
                MessageEvent.JiFenMallMessageEvent event = new MessageEvent.JiFenMallMessageEvent();
                event.redirectUrl = mallUrl;
                EventBus.getDefault().postSticky(event);
            }).getHomeMallUrl("" + account.getUid(), redirect);
        }
        // Finishes at once, without waiting for the mall address; the callback uses only EventBus,
        // not this activity.
        finish();
    }
}
