/*
 * Checks that three views, RatioFrameLayout, RatioAppBarLayout and SelfadaptionImageView, set
 * their height to the measured width divided by a ratio. The ratio comes from the layout's ratio
 * attribute when it is given and from a configured value otherwise, and changing it later changes
 * the height.
 */
package com.calnovex.cms.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;

import com.tianjiaoyun.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RatioViewsTest {
    /**
     * The views are built in the app theme, since the design library's AppBarLayout checks for an
     * AppCompat theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    private static AttributeSet ratio(String value) {
        // A null value gives an empty attribute set, so the view falls back to its configured
        // ratio.
        return value == null ? Robolectric.buildAttributeSet().build()
                : Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, value).build();
    }

    /** Measures the view 1000 px wide, as a parent does, and returns its height. */
    private static int heightAt1000(View view) {
        // The height spec is UNSPECIFIED, so the height comes entirely from the view's own ratio
        // rule.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    @Test
    public void heightIsWidthOverTheLayoutRatioOrTheConfiguredOneAndFollowsAChange() {
        // A ratio of "2" at a width of 1000 gives a height of 1000 / 2 = 500.
        assertEquals(500, heightAt1000(new RatioFrameLayout(context, ratio("2"))));
        RatioFrameLayout frame = new RatioFrameLayout(context, ratio(null));
        assertEquals(562, heightAt1000(frame));
        // The frame is laid out at width 1000 so that setRatioCusCode can re-measure against that
        // width. The new height, 1000 / 4 = 250, is read without calling measure again.
        frame.layout(0, 0, 1000, 562);
        frame.setRatioCusCode(4f);
        assertEquals(250, frame.getMeasuredHeight());

        assertEquals(500, heightAt1000(new RatioAppBarLayout(context, ratio("2"))));
        RatioAppBarLayout appBar = new RatioAppBarLayout(context, ratio(null));
        assertEquals(562, heightAt1000(appBar));
        appBar.layout(0, 0, 1000, 562);
        appBar.setRatioCusCode(4f);
        assertEquals(250, appBar.getMeasuredHeight());

        assertEquals(500, heightAt1000(new SelfadaptionImageView(context, ratio("2"))));
        SelfadaptionImageView image = new SelfadaptionImageView(context, ratio(null));
        assertEquals(562, heightAt1000(image));
        // setRatio alone does not re-measure the image view. Layout is requested and the view is
        // measured again before its height becomes 250.
        image.setRatio(4f);
        image.requestLayout();
        assertEquals(250, heightAt1000(image));
    }
}
