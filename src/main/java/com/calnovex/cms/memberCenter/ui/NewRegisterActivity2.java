/*
 * Collects mobile, SMS code and password, then sends them through one of two presenters:
 * ForgetPrecenterImpl when isForget is set, otherwise RegistPrecenterImpl, which also serves
 * bind-phone mode with the account's uid added. Replies come back through the RegistView and
 * ForgetView callbacks. Each callback passes through succeeded, which toasts the server message
 * before the callback decides whether to close. A registration that carries an invite code takes a
 * second round trip: registComplete activates the code with the new uid, and registInvitedCode
 * closes the screen.
 */
package com.calnovex.cms.memberCenter.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.memberCenter.presenter.ForgetPrecenterImpl;
import com.calnovex.cms.memberCenter.presenter.RegistPrecenterImpl;
import com.calnovex.cms.memberCenter.view.ForgetView;
import com.calnovex.cms.memberCenter.view.RegistView;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.google.gson.Gson;
import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * Register: mobile, SMS code, password and an optional invite code. With "isForget" it sets a new
 * password with an SMS code instead; with "isBingPhone" it binds the mobile to the logged-in account.
 */
public class NewRegisterActivity2 extends BaseActivity implements RegistView, ForgetView {
    private RegistPrecenterImpl registPrecenter;
    private ForgetPrecenterImpl forgetPrecenter;
    private boolean isForget;
    private boolean isBingPhone;
    private EditText etMobile;
    private EditText etCode;
    private EditText etPassword;
    private EditText etInvite;
    private String invitedCode;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_new_register;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getBoolean yields false for a missing key, so with neither extra the screen is a
        // plain registration.
        isForget = extras.getBoolean("isForget");
        isBingPhone = extras.getBoolean("isBingPhone");
    }

    @Override
    protected void initView() {
        etMobile = (EditText) findViewById(R.id.et_register_mobile);
        etCode = (EditText) findViewById(R.id.et_register_code);
        etPassword = (EditText) findViewById(R.id.et_register_password);
        etInvite = (EditText) findViewById(R.id.et_register_invite);
        Button submit = (Button) findViewById(R.id.btn_register_submit);
        // In forget and bind modes the invite field is hidden and the button relabelled; bind mode
        // also hides the password field, though submit still reads both fields.
        if (isForget || isBingPhone) {
            etInvite.setVisibility(View.GONE);
            submit.setText(isForget ? R.string.forget_btn : R.string.bind_phone_btn);
        }
        if (isBingPhone) {
            etPassword.setVisibility(View.GONE);
        }
        // The listener reads registPrecenter when tapped, not when it is set up, so the presenter
        // only has to exist by the first tap; the code request sends just the trimmed mobile.
        findViewById(R.id.btn_register_code).setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("mobile", etMobile.getText().toString().trim());
            registPrecenter.getValidateCode(map);
        });
        submit.setOnClickListener(v -> submit());
    }

    @Override
    protected void initData() {
        registPrecenter = new RegistPrecenterImpl(this);
        forgetPrecenter = new ForgetPrecenterImpl(this);
    }

    @Override
    protected String ActivityTitle() {
        return getString(isForget ? R.string.forget_btn : R.string.register_btn);
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    private void submit() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", etMobile.getText().toString().trim());
        map.put("code", etCode.getText().toString().trim());
        // The password is sent untrimmed, unlike mobile and code, so leading or trailing spaces
        // stay part of it.
        map.put("password", etPassword.getText().toString());
        if (isForget) {
            forgetPrecenter.forgetPwd(map);
            return;
        }
        if (isBingPhone) {
            map.put("uid", "" + getAccountInfo().getUid());
        }
        // Kept in a field because registComplete runs later, when the reply arrives, and needs the
        // code that was typed at submit time.
        invitedCode = etInvite.getText().toString().trim();
        registPrecenter.regist(map);
    }

    /** Shows the server's message (or the network error) and tells whether the reply succeeded. */
    private boolean succeeded(Account account) {
        ToastUtils.showShort(this, account == null ? getString(R.string.network_error) : account.getMsg());
        return account != null && account.isSuccess();
    }

    @Override
    public void registComplete(Account account) {
        if (!succeeded(account)) {
            return;
        }
        // In bind mode the replied account replaces the stored one, as JSON, after taking over the
        // app's third-party-login flag.
        if (isBingPhone) {
            account.setIsThirdPartyLogin(readApp.isLoginOthers);
            updateAccountInfo(new Gson().toJson(account));
        }
        // Without an invite code the screen closes now; with one it stays open until
        // registInvitedCode answers.
        if (StringUtils.isBlank(invitedCode)) {
            finish();
        } else {
            registPrecenter.registActivateInvite("" + account.getUid(), invitedCode);
        }
    }

    @Override
    public void loadvalidateCode(String msg) {
        // A code request only shows the server's message; the screen stays open so the user can
        // type the code.
        succeeded(Account.objectFromData(msg));
    }

    @Override
    public void forgetPwd(String msg) {
        forgetComplete(Account.objectFromData(msg));
    }

    @Override
    public void registInvitedCode(String msg) {
        succeeded(Account.objectFromData(msg));
        // Closes whatever the activation reply says; succeeded only toasts it here.
        finish();
    }

    @Override
    public void forgetComplete(Account account) {
        if (succeeded(account)) {
            finish();
        }
    }
}
