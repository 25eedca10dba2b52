package com.calnovex.cms.widget.niceTabLayoutVp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The sub-column tab bar of the header toolbar.
 */
public class NiceTabLayout extends HorizontalScrollView {
    /** 1 = tabs take the sub-column colour; shared by every bar. */
    public static int isChangeSubColumnColorInt = 0;

    public NiceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
