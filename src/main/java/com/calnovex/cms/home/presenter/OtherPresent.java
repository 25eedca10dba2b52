/*
 * Fetches the city configuration from the column server and turns it into a CityBean. One shared
 * instance does the work: getCityConfig builds the URL and BaseService runs the GET. The reply is
 * parsed with Gson and handed to the caller's CallBack, either as a success or as the app's
 * load-error text.
 */
package com.calnovex.cms.home.presenter;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.bean.CityBean;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.google.gson.Gson;
import com.tianjiaoyun.news.R;

/**
 * Loads the city configuration (getGlobalConfig?code=city).
 */
public class OtherPresent {
    /**
     * Created eagerly; the class has no fields, so one instance serves all callers.
     */
    private static final OtherPresent instance = new OtherPresent();

    public interface CallBack<T> {
        void onSuccess(T t);

        void onError(String e);
    }

    public static OtherPresent getInstance() {
        return instance;
    }

    public void getCityConfig(final CallBack<CityBean> callBack) {
        String url = ReaderApplication.getInstace().columnServer + UrlConstants.URL_GETGLOBALCONFIG + "city";
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                CityBean bean = null;
                // Malformed JSON throws inside Gson; the exception is swallowed and bean stays
                // null, so control reaches the error branch.
                try {
                    bean = new Gson().fromJson(result, CityBean.class);
                } catch (Exception e) {
                    // handled below
                }
                // A reply that parses but has no city list is treated as an error as well.
                if (bean != null && bean.getCitys() != null) {
                    callBack.onSuccess(bean);
                } else {
                    callBack.onError(ReaderApplication.getInstace().getString(R.string.loading_error));
                }
            }

            @Override
            public void onFail(String result) {
                // BaseService gives no text for a failed request: the user sees the app's load error.
                callBack.onError(ReaderApplication.getInstace().getString(R.string.loading_error));
            }
        });
    }
}
