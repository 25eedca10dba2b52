/*
 * Wraps the member-centre calls. Each public method takes its call and URL from ApiMemberCenter
 * and runs it through enqueue, which reports to the CallBackListener; registActivateInvite is the
 * one method that uses BaseService's GET instead.
 */
package com.calnovex.cms.memberCenter.model;

import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The member-centre requests, each through its ApiMemberCenter pair: onStart, then onSuccess with
 * the reply text, or onFail.
 */
public class MemberCenterService {
    /**
     * A single eager instance shared by all callers, built at class load together with its
     * ApiMemberCenter.
     */
    private static final MemberCenterService instance = new MemberCenterService();
    private final ApiMemberCenter api = ApiMemberCenter.getInstance();

    public static MemberCenterService getInstance() {
        return instance;
    }

    public void registService(HashMap<String, String> data, CallBackListener<String> cb) {
        enqueue(api.getRegist(api.getRegistUrl(), data), cb);
    }

    public void loginService(HashMap data, CallBackListener<String> cb) {
        enqueue(api.getLogin(api.getLoginUrl(), data), cb);
    }

    public void loginOthersService(HashMap data, CallBackListener<String> cb) {
        enqueue(api.getLoginOthers(api.getLoginOthersUrl(), data), cb);
    }

    public void forgetPwdService(HashMap<String, String> data, CallBackListener<String> cb) {
        enqueue(api.getForgetPwd(api.getForgetPwdUrl(), data), cb);
    }

    public void getValidateCodeService(HashMap<String, String> data, CallBackListener<String> cb) {
        enqueue(api.getValidateCodeService(api.getValidateCodeUrl(), data), cb);
    }

    /** A GET of the ready-made activateInviteEx URL. */
    public void registActivateInvite(String fullUrl, CallBackListener<String> cb) {
        BaseService.getInstance().simpleGetRequest(fullUrl, cb);
    }

    private void enqueue(Call call, final CallBackListener<String> cb) {
        // onStart runs on the calling thread before the request is queued.
        cb.onStart();
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A successful HTTP status with an empty body still counts as a failure. The body
                // is passed on as its toString text.
                if (response.isSuccessful() && response.body() != null) {
                    cb.onSuccess(response.body().toString());
                } else {
                    cb.onFail("no return value : ");
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network errors reach onFail with an empty message, unlike the "no return value"
                // text given for bad responses.
                cb.onFail("");
            }
        });
    }
}
