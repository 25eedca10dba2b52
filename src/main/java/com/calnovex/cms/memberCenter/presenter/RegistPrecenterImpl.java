/*
 * Handles registration, SMS validation-code requests, password reset and invite-code activation
 * for a RegistView. The first three share this presenter as their callback. The getCodeOrRegest
 * mode, set just before each request, decides which view method receives the response text. Invite
 * activation builds an AES-signed URL and uses its own callback, so it does not depend on the
 * mode.
 */
package com.calnovex.cms.memberCenter.presenter;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.presenter.AESCrypt;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.memberCenter.model.ApiMemberCenter;
import com.calnovex.cms.memberCenter.model.MemberCenterService;
import com.calnovex.cms.memberCenter.view.RegistView;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.welcome.presenter.Presenter;

import java.util.HashMap;

public class RegistPrecenterImpl implements Presenter, CallBackListener<String> {
    private static final String TAG = LoginPresenterImpl.class.getSimpleName();
    private RegistView registView;
    // 0 regist 1 validate 2 forget pwd
    private int getCodeOrRegest = 0;
    /**
     * AES key passed to AESCrypt.encrypt for both signatures in the invite URL.
     */
    private String key = "YOUR_AES_KEY";

    public RegistPrecenterImpl(final RegistView registView) {
        this.registView = registView;
    }

    @Override
    public void initialized() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(String msg) {
        Loger.i(TAG, TAG + "-regist-onSuccess-" + msg);
        // With mode 0 the text is parsed into an Account. With mode 1 the raw text goes to
        // loadvalidateCode. Any other value, in practice 2, sends it to forgetPwd.
        if(getCodeOrRegest == 0) {
            Account account = Account.objectFromData(msg);
            Loger.i(TAG, TAG + "-regist-onSuccess-" + msg);
            registView.registComplete(account);
        }else if(getCodeOrRegest ==1 ){
            registView.loadvalidateCode(msg);
        }else {
            registView.forgetPwd(msg);
        }
    }

    @Override
    public void onFail(String result) {
        Loger.i(TAG, TAG + "-regist-onFail-" + result);
        // Failure follows the same routing. Registration gets null, while the code and reset paths
        // receive the failure text itself.
        if(getCodeOrRegest == 0) {
            Loger.i(TAG, TAG + "-regist-onFail-" + result);
            registView.registComplete(null);
        }else if(getCodeOrRegest ==1 ){
            registView.loadvalidateCode(result);
        }else {
            registView.forgetPwd(result);
        }
    }

    public void regist(HashMap<String, String> dataMap) {
        Loger.d(TAG,"regist: "+dataMap);
        getCodeOrRegest = 0;
        MemberCenterService.getInstance().registService(dataMap, this);
    }

    public void registActivateInvite(String uid, String invitedCode) {
        // A success with a blank message is dropped without telling the view; a failure always
        // passes its text on.
        MemberCenterService.getInstance().registActivateInvite(getRegistInvitedCodeUrl(uid,invitedCode), new CallBackListener<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(String msg) {
                if(!StringUtils.isBlank(msg)){
                    registView.registInvitedCode(msg);
                }
            }

            @Override
            public void onFail(String result) {
                registView.registInvitedCode(result);
            }
        });
    }

    public void getValidateCode(HashMap<String, String> dataMap) {
        // The mode is set before the request is sent, so the shared onSuccess and onFail know
        // which view method to call.
        getCodeOrRegest = 1;
        MemberCenterService.getInstance().getValidateCodeService(dataMap, this);
    }

    public void forgetPwd(HashMap<String, String> dataMap) {
        getCodeOrRegest = 2;
        MemberCenterService.getInstance().forgetPwdService(dataMap, this);
        Loger.d(TAG,"forgetPwd: "+dataMap);
    }

    private String getRegistInvitedCodeUrl(String uid,String invitedCode) {
        String activateInviteUrl = null;
        try {
            String xky_deviceid = "";
            // The device id is sent as is, together with its encrypted form. sign encrypts the
            // post_sid resource text, the code and the uid, joined in that order.
            String xky_sign = AESCrypt.encrypt(key, xky_deviceid);
            String sign = AESCrypt.encrypt(key, ReaderApplication.getInstace().getResources().getString(R.string.post_sid) + invitedCode + uid);
            // Only the invite code is URL-encoded with UTF-8: a code of "ab c" becomes "ab+c". The
            // uid and both signatures are appended as produced.
            activateInviteUrl = ApiMemberCenter.getInstance().getRegistActivateInviteEx() + ReaderApplication.getInstace().getResources().getString(R.string.sid) +
                    "&uid=" + uid + "&code=" + java.net.URLEncoder.encode(invitedCode, "UTF-8") + "&xky_deviceid=" + xky_deviceid + "&xky_sign=" + xky_sign + "&sign=" + sign;
        } catch (Exception e) {
        }
        // If encryption or encoding throws an exception, the exception is swallowed and null is
        // returned and passed to registActivateInvite as the URL.
        return activateInviteUrl;
    }
}
