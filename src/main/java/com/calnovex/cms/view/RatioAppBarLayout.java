/*
 * Measures an AppBarLayout whose height follows from its width and an aspect ratio, then measures
 * its children within that box. The ratio is fixed by setCustomAttributes at construction.
 * setRatioCusCode can replace it later and re-measures with the specs saved by the last onMeasure.
 */
package com.calnovex.cms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;
import android.view.View;

import com.calnovex.cms.util.Loger;
import com.zycx.jcrb.android.R;

/**
 * 设置容器宽高比，width/height（设置默认为1/1.33，默认宽高比，在字符串中定义）
 */
public class RatioAppBarLayout extends AppBarLayout {
    private static final String TAG = "RatioFrameLayout";
    /**
     * This is width/height. The 1.33 applies only when neither the string resource nor the layout
     * attribute gives a value.
     */
    private float ratio = 1.33f;
    private float ratioCusCode;
    int heightModeBinary;
    int widthModeBinary;

    public RatioAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomAttributes(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Saved for setRatioCusCode. Before the first measure pass both are 0, an UNSPECIFIED spec
        // of size 0, so a re-measure at that point gives width 0.
        heightModeBinary = heightMeasureSpec;
        widthModeBinary = widthMeasureSpec;
        MeasureSpec.toString(widthMeasureSpec);
        MeasureSpec.toString(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored for sizing: with width 1080 and ratio 1.33, height = (int)
        // 812.03 = 812.
        int height = (int) (width / ratio);
        MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        MeasureSpec.toString(widthMode);
        MeasureSpec.toString(height);
        setMeasuredDimension(width, height);
        // The computed size is passed as EXACTLY bounds, but measureChildren still combines them
        // with each child's layout params and padding, and it skips GONE children.
        measureChildren(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    }

    private void setCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelfAdaptImageview);
        String thumbnailAspectRatio = getResources().getString(com.tianjiaoyun.news.R.string.thumbnailAspectRatio);
        try {
            ratio = Float.valueOf(thumbnailAspectRatio);
        } catch (Exception e) {
            Loger.i(TAG, "当前配置的默认宽高比不正确，无法转换为浮点数");
        }
        // The layout attribute at index 0 wins, then the parsed thumbnailAspectRatio string, then
        // 1.33. The local variable shadows the field until it is assigned back.
        float ratio = a.getFloat(0, this.ratio);
        a.recycle();
        this.ratio = ratio;
    }

    /**
     * 设置宽高比
     *
     * @param ratioCusCode
     */
    public void setRatioCusCode(float ratioCusCode) {
        // Re-measures at once with the saved specs so the measured size reflects the new ratio,
        // and asks the parent for a new layout pass.
        this.ratioCusCode = ratioCusCode;
        this.ratio = ratioCusCode;
        requestLayout();
        measure(widthModeBinary, heightModeBinary);
    }
}
