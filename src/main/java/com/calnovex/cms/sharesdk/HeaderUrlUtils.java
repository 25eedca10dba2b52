package com.calnovex.cms.sharesdk;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.UrlConstants;

/**
 * The web address of an article page; the article id is appended to it.
 */
public class HeaderUrlUtils {
    private static final HeaderUrlUtils instance = new HeaderUrlUtils();

    public static HeaderUrlUtils getInstance() {
        return instance;
    }

    public String getHeaderUrl() {
        return ReaderApplication.getInstace().columnServer + UrlConstants.URL_GET_NEWS_DETAIL;
    }
}
