package com.calnovex.cms;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.baidu.location.LocationClient;
import com.calnovex.cms.bean.CityBean;
import com.tianjiaoyun.news.R;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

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

    public boolean isLogins;
    public boolean isLoginOthers;
    /** The city the user picked, if any. */
    public CityBean.CitysBean nomarlCityBean;
    public PushAgent mPushAgent;
    public LocationClient mLocationClient;
    private final ArrayList<Activity> activities = new ArrayList<>();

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
        mPushAgent = PushAgent.getInstance(this);
        mLocationClient = new LocationClient(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open screen of the app. */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
