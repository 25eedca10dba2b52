package com.calnovex.cms.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The type badge of an article row (专题, 直播 ...); its background gives the outline.
 */
public class TypefaceTextViewInCircle extends TypefaceTextView {
    public TypefaceTextViewInCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
