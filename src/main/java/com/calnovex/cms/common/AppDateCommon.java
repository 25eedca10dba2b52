package com.calnovex.cms.common;

import com.calnovex.cms.bean.NewColumn;

import java.util.ArrayList;

/**
 * App-wide state: the bottom-tab columns and whether the app is in the background.
 */
public class AppDateCommon {
    private static final AppDateCommon instance = new AppDateCommon();
    public ArrayList<NewColumn> parentColumns = new ArrayList<>();
    public boolean isBackground;

    public static AppDateCommon getInstance() {
        return instance;
    }
}
