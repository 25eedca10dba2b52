package com.calnovex.cms.home.ui;

import android.os.Bundle;
import android.view.View;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.common.MessageEvent;
import com.calnovex.cms.memberCenter.beans.Account;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The 个人中心 tab: the drawer's user info (name and score, the login entry, logout) as a bottom
 * tab. It shows the stored account again on each login, logout and user-info update.
 */
public class HomeUserCenterFragment extends NavigationDrawerFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showAccount();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateUserInfo(MessageEvent.UpdateUserInfoMessageEvent event) {
        showAccount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLogin(MessageEvent.LoginInfoMessageEvent event) {
        showAccount();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginOut(MessageEvent.LoginOutInfoMessageEvent event) {
        showAccount();
    }

    private void showAccount() {
        Account account = ((BaseActivity) getActivity()).getAccountInfo();
        if (account != null) {
            refreshLoginInfo(account);
        } else {
            loginOut();
        }
    }
}
