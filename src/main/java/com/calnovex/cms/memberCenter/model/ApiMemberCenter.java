/*
 * Builds member-center request addresses and issues GET or form POST calls for comments,
 * favourites, registration, login, profile changes, password reset, SMS codes and article data.
 * The URL getters join a base path with an endpoint name and query pairs. The call methods pass
 * such a URL to a Retrofit client made by ApiGenerator and return the Call without running it.
 * Callers get the singleton from getInstance and pair a URL getter with the matching call method.
 */
package com.calnovex.cms.memberCenter.model;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.core.network.api.ApiGenerator;
import com.calnovex.cms.core.network.api.BaseApiInterface;
import com.calnovex.cms.util.Loger;

import java.util.HashMap;

import retrofit2.Call;

public class ApiMemberCenter {
    /**
     * static fields
     */
    private static final String TAG = ApiMemberCenter.class.getSimpleName();
    /**
     * Computed once, when the class first loads, so later changes to memberCenterServer do not
     * reach URLs built from it.
     */
    private static String baseUrl = ReaderApplication.getInstace().memberCenterServer + "/api/";
    /**
     * It is volatile so that the double-checked locking in getInstance never hands another thread
     * a partly built instance.
     */
    private static volatile ApiMemberCenter instance;
    /**
     * getInstance creates this shared client, and every call method below replaces it with a new
     * client before using it.
     */
    private static BaseApiInterface baseApiInterface;

    private ApiMemberCenter() {
    }

    /**
     * The first null test skips the lock once setup is done. The second test, inside the lock,
     * stops two threads that both saw null from each building an instance.
     */
    public static ApiMemberCenter getInstance() {
        if (instance == null) {
            synchronized (ApiMemberCenter.class) {
                if (instance == null) {
                    instance = new ApiMemberCenter();
                    baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
                }
            }
        }
        return instance;
    }

    /**
     * Returns a GET Call for the full URL, for example one from getMyComentUrl; the caller still
     * has to execute or enqueue it.
     */
    public Call getMyComments(String apiurl) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.simpleGetMethod(apiurl);
    }

    /**
     * The sid resource text goes straight after the question mark. With userId "42" and row 10 the
     * URL ends in "getMyComment?<sid>&userID=42&rowNumber=10". Values are appended as given, so
     * they must already be URL-safe.
     */
    public String getMyComentUrl(String userId, int row) {
        String myCommentUrl = baseUrl + "getMyComment?" + ReaderApplication.getInstace().getResources().getString(R.string.sid) +
                "&userID=" + userId + "&rowNumber=" + row;
        Loger.i(TAG, TAG + "-loadingData-" + myCommentUrl);
        return myCommentUrl;
    }

    /**
     * For aid 5, uid 7 and operate 1 the URL ends in "favoriteArticle?&aid=5&uid=7&operate=1".
     */
    public String getCollectUrl(int aid, int uid, int operate) {
        String collectUrl = baseUrl + "favoriteArticle?&aid=" + aid + "&uid=" + uid + "&operate=" + operate;
        Loger.i(TAG, TAG + "-loadingData-" + collectUrl);
        return collectUrl;
    }

    /**
     * Unlike the comment URL, sid here is a parameter and is sent as a named pair at the end,
     * after pageSize.
     */
    public String getMyCollectUrl(String sid, int userId, int row,int pageSize) {
        String myCollectUrl = baseUrl + "getMyFavoriteArticle?&uid=" + userId + "&rowNumber=" + row+"&pageSize="+pageSize+ "&sid="+sid;
        Loger.i(TAG, TAG + "-loadingData-" + myCollectUrl);
        return myCollectUrl;
    }

    /**
     * Sends the map entries as POST fields to url. The login, profile, password and SMS-code call
     * methods below work the same way.
     */
    public Call getRegist(String url, HashMap<String, String> mapparams) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url, mapparams);
    }

    /**
     * Each endpoint getter ends in a question mark, and the fields for the request travel in the
     * POST map.
     */
    public String getRegistUrl() {
        return baseUrl + "registerEx?";
    }

    public String getRegistActivateInviteEx() {
        return baseUrl + "activateInviteEx?";
    }

    public Call getLogin(String url, HashMap maps) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url, maps);
    }

    public String getLoginUrl() {
        return baseUrl + "loginEx?";
    }

    public Call getLoginOthers(String url, HashMap maps) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url, maps);
    }

    public String getLoginOthersUrl() {
        return baseUrl + "loginByOtherEx?";
    }

    /**
     * Reads memberCenterServer on every call instead of using baseUrl, and adds a member path
     * segment that baseUrl lacks.
     */
    public String upLoadIconUrl() {
        return ReaderApplication.getInstace().memberCenterServer + "/api/member/uploadPortrait";
    }

    public Call modifyLoginInfo(String url, HashMap maps) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url, maps);
    }

    public String getModifyLoginUrl() {
        return baseUrl + "modifyUserInfo?";
    }

    public Call modifyUserIcon(String url, HashMap maps) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url, maps);
    }

    public Call getForgetPwd(String url, HashMap<String, String> mapparams) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url, mapparams);
    }

    public Call getValidateCodeService(String url, HashMap<String, String> mapparams) {
        baseApiInterface = ApiGenerator.createApiClient(BaseApiInterface.class);
        return baseApiInterface.PostMethodMemBer(url, mapparams);
    }

    public String getForgetPwdUrl() {
        return baseUrl + "forgetPassword?";
    }

    public String getValidateCodeUrl() {
        return baseUrl + "getSMSCode?";
    }

    public String getNewsDetail(String aid) {
        return baseUrl + "getArticle?&aid=" + aid;
    }

    /**
     * Built like getMyComentUrl: the sid resource text comes right after the question mark, and
     * aid is appended unencoded.
     */
    public String getArticleStatCountUrl(String aid) {
        return baseUrl + "getArticleStat?" + ReaderApplication.getInstace().getResources().getString(R.string.sid) +
                "&aid=" + aid;
    }

}
