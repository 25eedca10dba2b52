/*
 * Robolectric tests of the column panel on the news tab. openPanel launches HomeActivity, waits
 * for the pager in the fragment tagged "7", opens the panel and plays its slide to the end. Each
 * test then taps or edits columns in the upper and lower grids. The edits are checked in ACache,
 * then after closing with back, and finally after a fresh launch, so that order of steps matters.
 */
package com.calnovex.cms.home;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Adapter;
import android.widget.TextView;

import com.calnovex.cms.TestServer;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.core.cache.ACache;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.welcome.beans.ColumnsResponse;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomColumnsTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.finish();
    }

    /** Plays the panel's slide to its end, as the next frames would. */
    static void endAnimation(View view) {
        // With a start time of 0, asking for the transformation at duration + 1 ms puts the slide
        // past its end, so it reports itself finished. Idling the main looper then runs what the
        // panel left queued, so visibility can be checked right after.
        Animation animation = view.getAnimation();
        animation.setStartTime(0);
        animation.getTransformation(animation.getDuration() + 1, new Transformation());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static HomeActivity openPanel() {
        HomeActivity activity = HomeActivityTest.launch(new Intent());
        // Waiting for the adapter means the column list has arrived before the panel is opened, so
        // both grids have columns to show.
        ViewPager pager = activity.getSupportFragmentManager().findFragmentByTag("7").getView().findViewById(R.id.news_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        // the control is drawn white on the theme-coloured bar, as the other header icons are
        assertNull(activity.imgNewsSubcribeNiceTab.getImageTintList());
        // The tint list on the view is null, so the white comes from the drawable's constant
        // state, read by reflection from its mTint field.
        ColorStateList tint = ReflectionHelpers.getField(activity.imgNewsSubcribeNiceTab.getDrawable().getConstantState(), "mTint");
        assertEquals(Color.WHITE, tint.getDefaultColor());
        activity.imgNewsSubcribeNiceTab.performClick();
        endAnimation(activity.popViewSubScribe);
        assertEquals(View.VISIBLE, activity.popViewSubScribe.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fl_news_nice_tab_contaner).getVisibility());
        return activity;
    }

    static List<String> names(Adapter adapter) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            names.add(((NewColumn) item).columnName);
        }
        return names;
    }

    static List<String> cached(HomeActivity activity, String key) {
        List<String> names = new ArrayList<>();
        // The key is the prefix followed by 7, for example "cache_selected_columns_7", the same
        // number as the news fragment's tag.
        for (NewColumn c : ((ColumnsResponse) ACache.get(activity).getAsObject(key + 7)).columns) {
            names.add(c.columnName);
        }
        return names;
    }

    @Test
    public void editedColumnsAreStoredAndKeptAfterARestart() {
        HomeActivity activity = openPanel();
        assertEquals(Arrays.asList("要闻", "本地", "体育"), names(activity.customGridviewAbove.getAdapter()));
        assertEquals(Arrays.asList("东胜"), names(activity.customGridviewUnder.getAdapter()));
        // tv_classity_news switches the lower grid to another group, so 东胜 is replaced by 科技.
        activity.findViewById(R.id.tv_classity_news).performClick();
        assertEquals(Arrays.asList("科技"), names(activity.customGridviewUnder.getAdapter()));

        // After tvColumnComplete is clicked, rows of the upper grid show a remove image, but
        // position 0 keeps its image gone.
        activity.tvColumnComplete.performClick();
        View sport = activity.aboveAdapter.getView(2, null, activity.customGridviewAbove);
        assertEquals(View.GONE, activity.aboveAdapter.getView(0, null, activity.customGridviewAbove).findViewById(R.id.custom_item_image).getVisibility());
        sport.findViewById(R.id.custom_item_image).performClick();
        // One removal rewrites both cached lists: 体育 leaves the chosen list and is added to the
        // unchosen list, after 东胜 and 科技 from both groups.
        assertEquals(Arrays.asList("要闻", "本地"), cached(activity, "cache_selected_columns_"));
        assertEquals(Arrays.asList("东胜", "科技", "体育"), cached(activity, "cache_unselected_columns_"));

        // The lower grid still shows the group picked above, so position 0 is 科技, and the tap
        // appends it to the chosen list.
        activity.customGridviewUnder.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("要闻", "本地", "科技"), cached(activity, "cache_selected_columns_"));

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        endAnimation(activity.popViewSubScribe);
        assertEquals(View.GONE, activity.popViewSubScribe.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_news_nice_tab_contaner).getVisibility());

        // The new launch reads the chosen columns back from the cache, so 科技 is page title 2,
        // where 体育 was.
        HomeActivity restarted = HomeActivityTest.launch(new Intent());
        ViewPager pager = restarted.getSupportFragmentManager().findFragmentByTag("7").getView().findViewById(R.id.news_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        assertEquals("科技", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void tappingAChosenColumnClosesThePanelAndShowsIt() {
        HomeActivity activity = openPanel();
        // Position 2 of the upper grid is 体育; the tap closes the panel, moves the pager to page 2
        // and puts that name in the tab title.
        activity.customGridviewAbove.performItemClick(null, 2, 2);
        endAnimation(activity.popViewSubScribe);
        assertEquals(View.GONE, activity.popViewSubScribe.getVisibility());
        ViewPager pager = activity.getSupportFragmentManager().findFragmentByTag("7").getView().findViewById(R.id.news_viewpager);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_news_nice_tab_contaner).getVisibility());
        assertEquals("体育", ((TextView) activity.tv_tab_title).getText().toString());
    }
}
