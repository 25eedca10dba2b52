/*
 * Sends a password-reset request through MemberCenterService and hands the view a parsed Account
 * on success or null on failure. The presenter acts as its own callback, so the service's answer
 * comes back to onSuccess or onFail.
 */
package com.calnovex.cms.memberCenter.presenter;

import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.memberCenter.model.MemberCenterService;
import com.calnovex.cms.memberCenter.view.ForgetView;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.welcome.presenter.Presenter;

import java.util.HashMap;

public class ForgetPrecenterImpl implements Presenter, CallBackListener<String> {
    private static final String TAG = LoginPresenterImpl.class.getSimpleName();
    private ForgetView forgetView;

    public ForgetPrecenterImpl(final ForgetView forgetView) {
        this.forgetView = forgetView;
    }

    @Override
    public void initialized() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String msg) {
        // objectFromData parses the raw response, and the result goes to the view without any
        // success check.
        Account account = Account.objectFromData(msg);
        forgetView.forgetComplete(account);
    }

    @Override
    public void onFail(String result) {
        Loger.i(TAG, TAG + "forgetPwd-onFail-" + result);
        // A null account is how the view learns that the reset request failed.
        forgetView.forgetComplete(null);
    }

    public void forgetPwd(HashMap<String, String> dataMap) {
        MemberCenterService.getInstance().forgetPwdService(dataMap, this);
        Loger.d(TAG, "forgetPwd: " + dataMap);
    }
}
