package com.calnovex.cms;

import android.app.Application;
import android.content.Context;

import com.tianjiaoyun.news.R;

/**
 * The application object. It holds the server setting: every server address the app calls is
 * read here from R.string.server_url and R.string.epaper_server_url.
 */
public class ReaderApplication extends Application {
    public static Context applicationContext;
    private static ReaderApplication instance;

    /** Host root of the member centre, without a trailing slash, e.g. http://127.0.0.1:8001 */
    public String memberCenterServer;
    /** Column and article API root, ending with '/', e.g. http://127.0.0.1:8001/api/ */
    public String columnServer;
    /** Host root of the e-paper pages, without a trailing slash */
    public String epaperServer;

    public static ReaderApplication getInstace() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        applicationContext = getApplicationContext();
        memberCenterServer = getString(R.string.server_url);
        columnServer = memberCenterServer + "/api/";
        epaperServer = getString(R.string.epaper_server_url);
    }
}
