/*
 * Base for the app's screens. Every screen adds itself to ReaderApplication on create and removes
 * itself on destroy, which is what lets exitApp finish them all. Touches pass through a
 * GestureDetector that turns mostly horizontal flings into leftMoveEvent or rightMoveEvent.
 * Helpers read and write the cached login account, and compare the cached configuration's version
 * with the installed one.
 */
package com.calnovex.cms.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.DataAnalysisService;
import com.calnovex.cms.core.cache.ACache;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.welcome.beans.ConfigResponse;

import butterknife.ButterKnife;

/**
 * The screens' template. onCreate sets the fields, hands the extras (if any) to getBundleExtras,
 * sets the layout (through setContentView, which binds the views), then runs initView and initData.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected ACache mCache;
    protected ReaderApplication readApp;
    protected String TAG_LOG;
    protected Toolbar mToolbar;
    /** Set by checkUpdate: the newer version must be installed. */
    protected boolean forceUpdate;
    private boolean swipeBackEnable = true;
    private GestureDetector gestureDetector;

    protected abstract int getContentViewLayoutID();

    protected abstract void getBundleExtras(Bundle extras);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract String ActivityTitle();

    protected abstract boolean ActivityIsBackUp();

    protected boolean isHideNavigation() {
        return false;
    }

    protected boolean toggleOverridePendingTransitionStart() {
        return false;
    }

    protected boolean toggleOverridePendingTransitionFinish() {
        return false;
    }

    /** A swipe to the left. */
    public void leftMoveEvent() {
    }

    /** A swipe to the right. */
    public void rightMoveEvent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The enter transition is set before super.onCreate, and only when a subclass opts in.
        if (toggleOverridePendingTransitionStart()) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
        }
        super.onCreate(savedInstanceState);
        mContext = this;
        // Needs ReaderApplication.onCreate to have run, since readApp is used both here for
        // registration and later in onDestroy.
        readApp = ReaderApplication.getInstace();
        mCache = ACache.get(this);
        TAG_LOG = getClass().getSimpleName();
        readApp.addActivity(this);
        // Extras are read before setContentView, so getBundleExtras must not touch views. With no
        // extras it is not called and the subclass fields keep their defaults.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        if (isHideNavigation()) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        // This goes through the overridden setContentView below, so ButterKnife has bound the
        // views before initView runs.
        setContentView(getContentViewLayoutID());
        // getSupportActionBar is null when the theme has no action bar; the title and up arrow are
        // then skipped.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(ActivityTitle());
            actionBar.setDisplayHomeAsUpEnabled(ActivityIsBackUp());
        }
        gestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // A fling counts only when its horizontal distance is at least twice its vertical
                // one. For example, dx 300 with dy 100 fires, while dx 150 with dy 100 returns
                // false. A null e1 is treated as no swipe.
                if (e1 == null || Math.abs(e2.getX() - e1.getX()) < 2 * Math.abs(e2.getY() - e1.getY())) {
                    return false;
                }
                if (e2.getX() > e1.getX()) {
                    rightMoveEvent();
                } else {
                    leftMoveEvent();
                }
                return true;
            }
        });
        initView();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable && gestureDetector != null) {
            // The detector only observes, and its result is ignored. The event still goes on to
            // the views, so a swipe does not swallow taps or scrolls.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Whether horizontal swipes reach leftMoveEvent / rightMoveEvent. */
    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public void finish() {
        super.finish();
        // The exit transition is applied right after super.finish, and only when the subclass opts
        // in.
        if (toggleOverridePendingTransitionFinish()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen from the application's list so that exitApp does not finish a
        // destroyed screen.
        readApp.removeActivity(this);
        ButterKnife.unbind(this);
    }

    public ReaderApplication getBaseApplication() {
        return readApp;
    }

    /** The logged-in account kept under "login", or null. */
    public Account getAccountInfo() {
        String json = mCache.getAsString("login");
        // Parses the JSON text that updateAccountInfo stored under the same key.
        return json == null ? null : Account.objectFromData(json);
    }

    public void updateAccountInfo(String accountJson) {
        // Overwrites the cached account JSON that getAccountInfo parses, under the same "login"
        // key.
        mCache.put("login", accountJson);
    }

    /**
     * Whether the configuration cached under "cache_config" names a newer version than this app's.
     * With checkForce, forceUpdate records whether that version must be installed.
     */
    public boolean checkUpdate(boolean checkForce) {
        ConfigResponse config = ConfigResponse.objectFromData(mCache.getAsString("cache_config"));
        // A missing or unparsable cached configuration means no update is reported and forceUpdate
        // is left as it was.
        if (config == null) {
            return false;
        }
        int current;
        try {
            // This is the installed package's versionCode. If the lookup fails, no update is
            // reported and forceUpdate keeps its earlier value.
            current = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        // For example, a config of 12 against an installed 11 is newer, while equal codes are not.
        boolean newer = config.versionCode > current;
        if (checkForce) {
            // True only when a newer version exists and the config flags it as forced. Without
            // checkForce the field keeps its earlier value.
            forceUpdate = newer && config.forceUpdate;
        }
        return newer;
    }

    public void AnalysisColumnClickCount(String eventId, String key, String value) {
        // Forwards a column click to DataAnalysisService as an event id with one key and one
        // value.
        DataAnalysisService.getInstance().onEvent(eventId, key, value);
    }
}
