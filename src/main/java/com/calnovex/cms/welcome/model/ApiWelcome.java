/*
 * Builds the app configuration address and the Retrofit call that fetches it. The single shared
 * instance holds no state. The address is columnServer + URL_APPCONFIG + the sid string.
 */
package com.calnovex.cms.welcome.model;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.api.ApiGenerator;
import com.calnovex.cms.core.network.api.BaseApiInterface;
import com.tianjiaoyun.news.R;

import retrofit2.Call;

public class ApiWelcome {
    private static final ApiWelcome instance = new ApiWelcome();

    public static ApiWelcome getInstance() {
        return instance;
    }

    public String getWelcomAppConfigUrl() {
        ReaderApplication app = ReaderApplication.getInstace();
        return app.columnServer + UrlConstants.URL_APPCONFIG + app.getResources().getString(R.string.sid);
    }

    public Call getWelcomAppCinfig(String url) {
        // A new client is created for each call, and the returned Call has not been run; the
        // caller must execute or enqueue it.
        return ApiGenerator.createApiClient(BaseApiInterface.class).simpleGetMethod(url);
    }
}
