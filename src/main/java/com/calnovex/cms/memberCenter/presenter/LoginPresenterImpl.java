/*
 * Drives password login and third-party login and reports the outcome to a LoginView. Password
 * login sends the form straight to MemberCenterService, with this presenter as the callback.
 * Third-party login with a valid avatar URL runs a chain: it downloads the image, initialises
 * UploadOSSService with up to three tries, uploads the image on the UI thread, and then logs in
 * with the uploaded address in the form. The isLoginOthers flag, the loginOtherInfo map and the
 * initSum counter are shared across these steps.
 */
package com.calnovex.cms.memberCenter.presenter;

import android.app.Activity;
import android.util.Log;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.common.UploadOSSService;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.memberCenter.model.MemberCenterService;
import com.calnovex.cms.memberCenter.view.LoginView;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.welcome.presenter.Presenter;

import java.util.HashMap;

public class LoginPresenterImpl implements Presenter, CallBackListener<String> {
    private static final String TAG = LoginPresenterImpl.class.getSimpleName();
    private LoginView loginView;
    /**
     * Set by login and loginOthers and read when a response arrives, so the value current at that
     * moment decides how the response is handled.
     */
    private boolean isLoginOthers = false;
    /**
     * loginOthers stores the caller's map object here, so the faceUrl entry added later also
     * appears in the caller's map.
     */
    private HashMap loginOtherInfo = new HashMap();
    private Activity activity;
    /**
     * Counts OSS initialisation attempts for the current avatar upload.
     */
    private int initSum = 0;

    public LoginPresenterImpl(Activity activity, final LoginView loginView) {
        this.activity = activity;
        this.loginView = loginView;
    }

    @Override
    public void initialized() {
    }

    @Override
    public void onStart() {
        // Called only when the service invokes the listener's onStart; the avatar chain uses its
        // own listeners and never reaches this.
        loginView.showLoading();
    }

    @Override
    public void onSuccess(String msg) {
        Account account = Account.objectFromData(msg);

        // A third-party login counts only if the parsed account reports success. A password login
        // passes any parsed account to the view and leaves the success check to it.
        if (isLoginOthers) {

            if (account != null && account.isSuccess()) {
                account.setIsThirdPartyLogin(true);
                loginView.loginComplete(account, isLoginOthers);
                Log.i("start", "登陆");
            } else {
                loginView.loginComplete(null, isLoginOthers);
            }

        } else if (account != null) {
            account.setIsThirdPartyLogin(false);
            loginView.loginComplete(account, isLoginOthers);
        } else {
            loginView.loginComplete(null, isLoginOthers);
        }
        loginView.hideLoading();
    }

    @Override
    public void onFail(String result) {
        Loger.i(TAG, TAG + "-login-onFail-" + result);
        // Unlike onSuccess, failure shows an error text and does not call loginComplete.
        loginView.showError(activity.getString(R.string.login_fail_try_again));
        loginView.hideLoading();
    }

    public void login(HashMap dataMap) {
        isLoginOthers = false;
        MemberCenterService.getInstance().loginService(dataMap, this);
    }

    /**
     * Without a usable avatar URL the login goes straight out with this presenter as the callback,
     * so onSuccess and onFail above handle the answer.
     */
    public void loginOthers(HashMap dataMap, String faceUrl) {
        isLoginOthers = true;
        loginOtherInfo = dataMap;

        // a remote avatar is downloaded and re-uploaded before logging in
        if (!StringUtils.isBlank(faceUrl) && StringUtils.isURL(faceUrl)) {
            Loger.i(TAG, TAG + "-loginOthers-0-");
            downloadLoginOthersUserPhoto(faceUrl);
        } else {
            Loger.i(TAG, TAG + "-loginOthers-1-");
            MemberCenterService.getInstance().loginOthersService(loginOtherInfo, this);
        }
    }

    /**
     * The image is saved under the fixed name userphoto.png. An empty or null path, or a failed
     * download, ends the attempt with a null account.
     */
    public void downloadLoginOthersUserPhoto(final String userPhotoUrl) {
        BaseService.getInstance().downloadFile(userPhotoUrl, "userphoto.png", new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String path) {
                if (path != null && !path.equals("")) {
                    Loger.i(TAG, TAG + "-userPhotoFile-path-" + path);
                    // Resetting the counter before each chain gives every downloaded avatar its
                    // own three initialisation attempts.
                    initSum = 0;
                    initOSS(path);
                } else {
                    loginView.loginComplete(null, isLoginOthers);
                }
            }

            @Override
            public void onFail(String result) {
                Loger.i(TAG, TAG + "-downloadLoginOthersUserPhoto-onFail-" + result);
                loginView.loginComplete(null, isLoginOthers);
            }
        });
    }

    // retries the OSS initialisation up to three times, then reports a failed login
    private void initOSS(final String userPhoto) {

        // Trace of the retries: the first call raises initSum from 0 to 1, and each onFail calls
        // again, so the counter goes 1 to 2 and then 2 to 3. The fourth call sees 3 and reports
        // failure. A false result in onSuccess fails at once, with no retry.
        if (initSum < 3) {
            initSum++;
            UploadOSSService.getInstance().initialized("", new CallBackListener<Boolean>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(Boolean result) {
                    if (result) {
                        uploadLoginOthersUserPhoto(userPhoto);
                    } else {
                        // The view is updated through runOnUiThread because Android views may only
                        // be changed on the main thread.
                        activity.runOnUiThread(() -> loginView.loginComplete(null, isLoginOthers));
                    }
                }

                @Override
                public void onFail(Boolean result) {
                    initOSS(userPhoto);
                }
            });
        } else {
            activity.runOnUiThread(() -> loginView.loginComplete(null, isLoginOthers));
        }
    }

    private void uploadLoginOthersUserPhoto(final String userPhoto) {
        Loger.i(TAG, TAG + "start loging other:result-0:" + userPhoto);
        // The upload is started from the UI thread, and its callbacks call the view directly.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UploadOSSService.getInstance().uploadUserHead(userPhoto, new CallBackListener<String>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(final String uploadedFaceUrl) {
                        if (!StringUtils.isBlank(uploadedFaceUrl)) {
                            // A blank upload result keeps whatever faceUrl the caller put in the
                            // map and still goes on to log in.
                            loginOtherInfo.put("faceUrl", uploadedFaceUrl);
                            Loger.i(TAG, TAG + "start login other:result-1:" + loginOtherInfo.toString());
                        }

                        // A dedicated listener is used instead of this, so the uploaded address
                        // can be written onto the returned account.
                        MemberCenterService.getInstance().loginOthersService(loginOtherInfo, new CallBackListener<String>() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(String msg) {
                                Account account = Account.objectFromData(msg);

                                if (isLoginOthers) {
                                    if (account != null && account.isSuccess()) {
                                        account.setIsThirdPartyLogin(true);
                                        if (!StringUtils.isBlank(uploadedFaceUrl)) {
                                            // This overrides any face address the server returned
                                            // with the one just uploaded.
                                            account.setFaceUrl(uploadedFaceUrl);
                                        }
                                        loginView.loginComplete(account, isLoginOthers);
                                    } else {
                                        loginView.loginComplete(null, isLoginOthers);
                                    }

                                } else if (account != null) {
                                    account.setIsThirdPartyLogin(false);
                                    loginView.loginComplete(account, isLoginOthers);
                                }
                                // Only this success path hides the loading indicator; the failure
                                // callbacks in this chain only report a null account.
                                loginView.hideLoading();
                            }

                            @Override
                            public void onFail(String result) {
                                loginView.loginComplete(null, isLoginOthers);
                            }
                        });
                    }


                    @Override
                    public void onFail(String result) {
                        loginView.loginComplete(null, isLoginOthers);
                    }
                });
            }
        });
    }
}
