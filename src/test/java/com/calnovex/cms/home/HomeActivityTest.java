package com.calnovex.cms.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.cms.TestServer;
import com.calnovex.cms.home.ui.HomeActivity;
import com.tianjiaoyun.news.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    static List<String> tabLabels(HomeActivity activity) {
        LinearLayout bar = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            labels.add(((TextView) bar.getChildAt(i).findViewById(R.id.tv_navigation_bottom_item_title)).getText().toString());
        }
        return labels;
    }

    @Test
    public void launchShowsTheServersColumnsAsTabs() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        LinearLayout bar = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        waitFor(() -> bar.getChildCount() > 0);
        assertEquals(java.util.Arrays.asList("新闻", "直播", "读报", "服务", "报料"), tabLabels(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
    }
}
