package com.calnovex.cms.memberCenter.view;

import com.calnovex.cms.memberCenter.beans.Account;

/** The login screen, as LoginPresenterImpl drives it. The account is null when the login failed. */
public interface LoginView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void loginComplete(Account account, boolean isThirdParty);
}
