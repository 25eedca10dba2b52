package com.calnovex.cms.common;

import com.calnovex.cms.util.Loger;

/**
 * Usage analytics. The analytics service is an outside one, so this stand-in only logs each event.
 */
public class DataAnalysisService {
    private static final String TAG = "DataAnalysisService";
    private static final DataAnalysisService instance = new DataAnalysisService();

    public static DataAnalysisService getInstance() {
        return instance;
    }

    public void onEvent(String eventId, String key, String value) {
        Loger.i(TAG, eventId + " " + key + "=" + value);
    }

    public void DMAPPExitEvent() {
        onEvent("app", "exit", "");
    }

    public void ArticalListItemClickEvent(String columnFullName, String fileId) {
        onEvent("article_list", columnFullName, fileId);
    }
}
