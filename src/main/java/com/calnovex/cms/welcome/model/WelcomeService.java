/*
 * Fetches the sub-columns of a parent column through BaseService and passes the reply text to the
 * caller's listener. The lazily created single instance also opens an ACache on the application
 * context and exposes it through the public mCache field.
 */
package com.calnovex.cms.welcome.model;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.cache.ACache;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.tianjiaoyun.news.R;

/**
 * Loads the app's columns.
 */
public class WelcomeService {
    private static WelcomeService instance;
    public ACache mCache;

    private WelcomeService() {
        mCache = ACache.get(ReaderApplication.applicationContext);
    }

    /**
     * synchronized so that two threads calling it for the first time at once cannot create two
     * instances.
     */
    public static synchronized WelcomeService getInstance() {
        if (instance == null) {
            instance = new WelcomeService();
        }
        return instance;
    }

    /** The sub-columns of a parent column: onSuccess gets the getColumns reply text. */
    public void loadAllColumns(String parentColumnId, CallBackListener<String> callBackListener) {
        ReaderApplication app = ReaderApplication.getInstace();
        // Parent "3" gives columnServer + URL_GET_COLUMNS + "?" + sid + "&cid=3", the same query
        // SubmitSubscribePagerFragment builds.
        String url = app.columnServer + UrlConstants.URL_GET_COLUMNS + "?"
                + app.getResources().getString(R.string.sid) + "&cid=" + parentColumnId;
        BaseService.getInstance().simpleGetRequest(url, callBackListener);
    }
}
