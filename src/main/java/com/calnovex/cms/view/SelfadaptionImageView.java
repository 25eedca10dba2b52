/*
 * Measures an image view as its width divided by an aspect ratio, ignoring both the height spec
 * and the drawable's own size. The ratio is resolved in setCustomAttributes during construction
 * and can be changed later through setRatio.
 */
package com.calnovex.cms.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.calnovex.cms.util.Loger;
import com.zycx.jcrb.android.R;

/**
 * 设置宽高比，width/height
 */
public class SelfadaptionImageView extends AppCompatImageView {
    private static final java.lang.String TAG = "SelfadaptionImageView";
    /**
     * It defaults to 1, unlike the 1.33 in the layout classes. It is used only when no ratio is
     * passed in and neither the string resource nor the attribute supplies one.
     */
    private float ratio = 1.00f;

    public SelfadaptionImageView(Context context, AttributeSet attrs, float ratio) {
        super(context, attrs);
        // The passed ratio is overwritten when the thumbnailAspectRatio string parses, and again
        // when the layout attribute is set; it survives only if both are absent or invalid.
        this.ratio = ratio;
        setCustomAttributes(context, attrs);
    }

    public SelfadaptionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCustomAttributes(context,attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MeasureSpec.toString(widthMeasureSpec);
        MeasureSpec.toString(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // For example, width 600 and ratio 1.5 give height 400; fractional results are truncated.
        int height = (int)(width / ratio);
        MeasureSpec.getMode(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        MeasureSpec.toString(widthMode);
        MeasureSpec.toString(height);
        // Only its own size is set, since an image view has no children to measure.
        setMeasuredDimension(width, height);
    }

    private void setCustomAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SelfAdaptImageview);
        String thumbnailAspectRatio = getResources().getString(com.tianjiaoyun.news.R.string.thumbnailAspectRatio);
        try {
            ratio = Float.valueOf(thumbnailAspectRatio);
        }catch (Exception e){
            Loger.i(TAG,"当前配置的默认宽高比不正确，无法转换为浮点数");
        }
        // The attribute at index 0 takes precedence, falling back to whatever the constructor and
        // string resource left in the field.
        float ratio = a.getFloat(0, this.ratio);
        a.recycle();
        this.ratio = ratio;
    }

    /**
     * 设置宽高比
     *
     * @param ratio
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        // invalidate redraws; requestLayout re-measures with the new ratio.
        this.invalidate();
        requestLayout();
    }
}
