/*
 * Robolectric tests of how HomeActivity starts: the bottom tabs built from the column list, the
 * fragment each tab shows, launch extras that open other screens, taps on the header, the back
 * key, and the config and template work begun at launch. launch, tapTab and shown are static so
 * that CustomColumnsTest and NewsListTest can reuse them. Fragments are found by tag: "7" is the
 * news tab and "20" the live tab. TestServer is started before each test and finished after it.
 */
package com.calnovex.cms.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.TestServer;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.cache.ACache;
import com.calnovex.cms.home.downTemplate.DownTemplateService;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.newsFragments.NewsViewPagerFragment;
import com.calnovex.cms.live.LiveFragment;
import com.calnovex.cms.newsdetail.ImageViewActivity;
import com.calnovex.cms.newsdetail.LinkWebViewActivity;
import com.calnovex.cms.newsdetail.LivingListItemDetailActivity;
import com.calnovex.cms.newsdetail.NewsDetailService;
import com.calnovex.cms.search.ui.SearchNewsActivity;
import com.calnovex.cms.subscription.ui.WebViewTJHActivity;
import com.calnovex.cms.welcome.beans.ConfigResponse;
import com.google.gson.Gson;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Application whose columnServer some tests point at an unreachable address.
     */
    private ReaderApplication app;

    @Before
    public void setUp() {
        TestServer.start();
        app = ReaderApplication.getInstace();
    }

    @After
    public void tearDown() {
        TestServer.finish();
    }

    /** Starts HomeActivity as the launcher would and waits for its bottom tabs. */
    public static HomeActivity launch(Intent intent) {
        // setup() runs create, start, resume and visible. The tabs come later, once the column
        // list has loaded, so the wait on the bar's child count is what makes the returned
        // activity ready to use.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        LinearLayout bar = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        waitFor(() -> bar.getChildCount() > 0);
        return activity;
    }

    static List<String> tabLabels(HomeActivity activity) {
        LinearLayout bar = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Each child of the bar is one tab, and its label is read from the title view inside
            // it.
            labels.add(((TextView) bar.getChildAt(i).findViewById(R.id.tv_navigation_bottom_item_title)).getText().toString());
        }
        return labels;
    }

    public static void tapTab(HomeActivity activity, int index) {
        LinearLayout bar = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        // The click goes to the inner ll_navigation_bottom_item_news layout, not the child itself.
        // Idling the main looper lets the work the click queued finish before the caller checks
        // fragments.
        bar.getChildAt(index).findViewById(R.id.ll_navigation_bottom_item_news).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    public static Fragment shown(HomeActivity activity, String columnId) {
        return activity.getSupportFragmentManager().findFragmentByTag(columnId);
    }

    @Test
    public void launchShowsTheVisibleServerColumnsAsTabsAndTheFirstColumn() {
        HomeActivity activity = launch(new Intent());
        // The default column list gives five labels; NewsListTest unhides column 66 on the server
        // to get a sixth tab at index 5.
        assertEquals(Arrays.asList("新闻", "直播", "读报", "服务", "报料"), tabLabels(activity));
        Fragment first = shown(activity, "7");
        assertTrue(first instanceof NewsViewPagerFragment);
        assertTrue(first.isVisible());
        assertEquals(R.id.container, first.getId());
    }

    @Test
    @Config(qualifiers = "mcc001")
    public void localColumnSettingTakesTheTabsFromTheLocalList() {
        // The address has port 1 on the loopback host, so the column request fails. Under the
        // mcc001 qualifier the activity still builds four tabs, without 报料.
        app.columnServer = "http://127.0.0.1:1/api/";
        assertEquals(Arrays.asList("新闻", "直播", "读报", "服务"), tabLabels(launch(new Intent())));
    }

    @Test
    public void serverDownShowsTheErrorLayoutAndATapLoadsAgain() {
        String server = app.columnServer;
        app.columnServer = "http://127.0.0.1:1/api/";
        // The activity is built here rather than through launch, because launch waits for tabs
        // that don't come while the server is unreachable.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View error = activity.findViewById(R.id.layout_error);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        // The address is restored before the tap, so the reload the error layout starts can reach
        // the server and build all five tabs.
        app.columnServer = server;
        error.performClick();
        LinearLayout bar = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        waitFor(() -> bar.getChildCount() == 5);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void tappingATabShowsItsFragmentAndKeepsTheEarlierOne() {
        HomeActivity activity = launch(new Intent());
        Fragment news = shown(activity, "7");
        // Tab 1 shows the fragment tagged "20" and hides the news fragment instead of removing it.
        tapTab(activity, 1);
        assertTrue(shown(activity, "20") instanceof LiveFragment);
        assertTrue(shown(activity, "20").isVisible());
        assertFalse(news.isVisible());
        LinearLayout bar = activity.findViewById(R.id.ll_home_bottom_navigation_bottom);
        assertTrue(bar.getChildAt(1).isSelected());
        assertFalse(bar.getChildAt(0).isSelected());
        // The selected tab's title takes the theme colour, and an unselected title must differ
        // from it.
        int selected = activity.getResources().getColor(R.color.theme_color);
        assertEquals(selected, ((TextView) bar.getChildAt(1).findViewById(R.id.tv_navigation_bottom_item_title)).getCurrentTextColor());
        assertNotEquals(selected, ((TextView) bar.getChildAt(2).findViewById(R.id.tv_navigation_bottom_item_title)).getCurrentTextColor());

        tapTab(activity, 0);
        // assertSame proves that tab 0 shows the same news fragment instance again rather than a
        // new one.
        assertSame(news, shown(activity, "7"));
        assertTrue(news.isVisible());
        assertFalse(shown(activity, "20").isVisible());
    }

    /**
     * Takes started activities off the shadow's queue until one targets the given class. Each call
     * to getNextStartedActivity removes the intent it returns, so intents of other classes ahead
     * of the match are dropped. fail throws, so the final return is never reached; Java still
     * needs it because it cannot tell that fail doesn't return.
     */
    private static Intent next(HomeActivity activity, Class<?> target) {
        Intent started;
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent() != null && started.getComponent().getClassName().equals(target.getName())) {
                return started;
            }
        }
        fail("not started: " + target.getSimpleName());
        return null;
    }

    @Test
    public void launchExtrasOpenTheirTargets() {
        // Each block launches a fresh activity with one kind of extras and checks the screen it
        // starts; here a push payload with ty 1 and id 1001 leads to ImageViewActivity with
        // news_id 1001.
        Intent push = new Intent().putExtra("isFromGeTui", true).putExtra("getuiData", "{\"ty\":1,\"id\":1001,\"ti\":\"图集\"}");
        assertEquals(1001, next(launch(push), ImageViewActivity.class).getIntExtra("news_id", 0));

        // The ad entity is built from JSON with Gson and passed as a serializable extra; its
        // contentUrl becomes the url extra of LinkWebViewActivity.
        ConfigResponse.AdvEntity ad = new Gson().fromJson("{\"type\":4,\"advID\":9,\"title\":\"广告\",\"contentUrl\":\"http://127.0.0.1/ad.html\"}", ConfigResponse.AdvEntity.class);
        Intent adIntent = new Intent().putExtra("isHasAdArticalContent", true).putExtra("AdArticalContent", ad);
        assertEquals("http://127.0.0.1/ad.html", next(launch(adIntent), LinkWebViewActivity.class).getStringExtra("url"));

        Intent article = new Intent().putExtra("aid", "1002").putExtra("type", "0").putExtra("title", "要闻");
        Intent detail = next(launch(article), NewsDetailService.NewsDetailActivity.class);
        assertEquals("1002", detail.getStringExtra("aid"));
        assertEquals("要闻", detail.getStringExtra("title"));

        // A magic_window_type of "6" leads to LivingListItemDetailActivity, and the id is passed
        // on unchanged.
        Intent link = new Intent().putExtra("magic_window_flag", true).putExtra("magic_window_type", "6").putExtra("magic_window_id", "3001");
        assertEquals("3001", next(launch(link), LivingListItemDetailActivity.class).getStringExtra("magic_window_id"));
    }

    @Test
    public void magicWindowRoutesOpenTheArticleTheyName() {
        Intent link = new Intent().putExtra("magic_window_flag", true).putExtra("magic_window_type", "0").putExtra("magic_window_id", "1002");
        Intent article = next(launch(link), NewsDetailService.NewsDetailActivity.class);
        // The started intent then builds the detail screen, which loads article 1002; the title
        // 要闻第2条 shows the id reached the request.
        Activity detail = Robolectric.buildActivity(NewsDetailService.NewsDetailActivity.class, article).setup().get();
        TextView title = detail.findViewById(R.id.news_detail_title);
        waitFor(() -> title.length() > 0);
        assertEquals("要闻第2条", title.getText().toString());

        // The same intent object is reused with its type and id overwritten: type "1" with id 2008
        // now leads to ImageViewActivity.
        link.putExtra("magic_window_type", "1").putExtra("magic_window_id", "2008");
        Intent gallery = next(launch(link), ImageViewActivity.class);
        Activity pictures = Robolectric.buildActivity(ImageViewActivity.class, gallery).setup().get();
        TextView galleryTitle = pictures.findViewById(R.id.tv_home_title);
        waitFor(() -> galleryTitle.length() > 0);
        assertEquals("图集新闻", galleryTitle.getText().toString());
        // No network_error toast means the gallery request for 2008 succeeded.
        assertFalse(ShadowToast.showedToast(pictures.getString(R.string.network_error)));
    }

    /** Touches the middle of the view, as a finger does, and lets the click run. */
    private static void touch(Activity activity, View view) {
        // Unlike performClick, sending the events through the decor view makes the window hit-test
        // the point, so the touch reaches whichever view is on top there. The centre is the window
        // corner plus half the size; for example, a 40×40 view at (100, 20) is touched at (120,
        // 40). The up event posts the click instead of running it, which is why the looper is
        // idled at the end.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theMagnifierOpensTheAccountPageAndTheLogoTheSearch() {
        HomeActivity activity = launch(new Intent());
        // The magnifier image is expected to start WebViewTJHActivity, and the title logo
        // SearchNewsActivity.
        touch(activity, activity.findViewById(R.id.img_news_home_search));
        assertEquals(WebViewTJHActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        touch(activity, activity.findViewById(R.id.iv_home_title));
        assertEquals(SearchNewsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "mcc006")
    public void headerTitleSettingShowsTheAppNameInTheToolbar() {
        HomeActivity activity = launch(new Intent());
        // Under the mcc006 qualifier, the toolbar title is the app name and the logo stays
        // visible.
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.toorbar_head_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_home_title).getVisibility());
    }

    @Test
    public void backClosesTheDrawerThenAsksOnceThenExits() {
        HomeActivity activity = launch(new Intent());
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer opens without animation, so it is fully open at once. The listener is added
        // afterwards, so it records only the states the back key causes.
        drawer.openDrawer(GravityCompat.START, false);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.mNavigationDrawerFragment.isDrawerOpen());
        List<Integer> drawerStates = new ArrayList<>();
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerStateChanged(int newState) {
                drawerStates.add(newState);
            }
        });
        // The first back only starts the closing slide, so STATE_SETTLING is the one state
        // recorded and no exit toast is shown.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(Arrays.asList(DrawerLayout.STATE_SETTLING), drawerStates);
        assertFalse(ShadowToast.showedToast(activity.getString(R.string.home_exit_app)));
        // Closing without animation ends the slide the back key began, so the next back finds the
        // drawer closed.
        drawer.closeDrawer(GravityCompat.START, false);
        assertFalse(activity.isFinishing());

        // With the drawer closed, the second back only shows the home_exit_app toast and leaves
        // the activity running.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.home_exit_app), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // The third back ends in System.exit(0). This SecurityManager turns that call into a
        // SecurityException carrying the status, so the test JVM keeps running. Its empty
        // checkPermission allows every other check, including putting the previous manager back in
        // the finally block.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // finish is called before the exit is reached.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startCachesTheConfigAndReportsANewerVersion() {
        HomeActivity activity = launch(new Intent());
        waitFor(() -> ShadowToast.showedToast("版本更新"));
        ConfigResponse cached = ConfigResponse.objectFromData(ACache.get(activity).getAsString("cache_config"));
        // The test waits for the 版本更新 toast before reading cache_config, whose stored config
        // carries versionCode 2.
        assertEquals(2, cached.versionCode);
    }

    @Test
    public void startDownloadsTheContentTemplate() {
        HomeActivity activity = launch(new Intent());
        // Robolectric records started services but doesn't run them. The test therefore builds
        // DownTemplateService from the recorded intent and calls startCommand itself, with flags 0
        // and start id 1.
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(DownTemplateService.class.getName(), service.getComponent().getClassName());
        DownTemplateService running = Robolectric.buildService(DownTemplateService.class, service).create().startCommand(0, 1).get();
        // Once the service has stopped itself, the template file under the app's files directory
        // must be non-empty.
        waitFor(() -> shadowOf(running).isStoppedBySelf());
        File template = new File(new File(activity.getFilesDir(), UrlConstants.LOCAL_CONTENTTEMPLATE_DIR), UrlConstants.LOCAL_CONTENTTEMPLATE_NAME);
        assertTrue(template.length() > 0);
    }
}
