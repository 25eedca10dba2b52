/*
 * Robolectric tests of the service tab, which HomeActivity shows at tab index 3 for column 10, and
 * of the screens its grid cells and page links open. setUp starts a fresh test server for every
 * test and tearDown finishes it. Tests that change column data on that server do so before calling
 * serviceTab, because each call launches a new HomeActivity that reads the columns again. The
 * helpers chain together: serviceTab picks the tab, grid waits for the filled RecyclerView, titles
 * reads the cell labels, and open taps a cell by its label and hands back the Intent that
 * HomeActivity started. Most tests then build the target activity from that Intent with
 * Robolectric and inspect what it shows.
 */
package com.calnovex.cms.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.TestServer;
import com.calnovex.cms.activity.BaoLiaoActivity;
import com.calnovex.cms.askbarPlus.ui.AskBarPlusColumnListFragment;
import com.calnovex.cms.digital.epaper.ui.EpapaerActivity;
import com.calnovex.cms.digital.utils.ViewUtil;
import com.calnovex.cms.home.HomeActivityTest;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.WebViewActivity;
import com.calnovex.cms.home.ui.political.HomePoliticalFragment;
import com.calnovex.cms.home.ui.service.HomeServiceClassifyFragmentK;
import com.calnovex.cms.home.ui.service.HomeServiceFragment;
import com.calnovex.cms.home.ui.service.HomeServiceNewsListActivity;
import com.calnovex.cms.home.ui.service.HomeServiceViewPagerNewsListActivity;
import com.calnovex.cms.home.ui.service.HomeServiceWebViewActivity;
import com.calnovex.cms.home.ui.service.ServiceComonActivityK;
import com.calnovex.cms.jifenMall.CreditActivity;
import com.calnovex.cms.live.LiveFragment;
import com.calnovex.cms.standin.StandInServer;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.calnovex.cms.topicPlus.ui.TopicPlusColumnListFragment;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServiceTabTest {
    /**
     * The app loads its columns from this server, so its cms data is the fixture that every
     * assertion below depends on.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.finish();
    }

    /** The fragment of the 服务 tab (index 3, column 10) once HomeActivity shows it. */
    static Fragment serviceTab() {
        HomeActivity home = HomeActivityTest.launch(new Intent());
        HomeActivityTest.tapTab(home, 3);
        // This looks up the fragment shown for column id "10". The same id turns up again as the
        // cid in the page URL checked in the first test.
        return HomeActivityTest.shown(home, "10");
    }

    /** The service grid once its columns are there. */
    static RecyclerView grid(Fragment tab) {
        RecyclerView grid = tab.getView().findViewById(R.id.ww_home_service);
        // The grid has no adapter and no children until the column data has been applied. Reading
        // titles before this wait would return an empty list.
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    /**
     * Only children that are attached to the RecyclerView are read, in child order. Because of
     * that, index i here matches getChildAt(i), and open relies on this to find the cell for a
     * title.
     */
    static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.home_service_griditem_title)).getText().toString());
        }
        return titles;
    }

    /** Taps a view as a user would, ViewUtil.isFastDoubleClick letting it through. */
    static void tap(View view) {
        // Several taps happen in a row within one test, for example every call to open. Resetting
        // the static field before each tap keeps a later tap from being counted as a double click
        // of an earlier one.
        ReflectionHelpers.setStaticField(ViewUtil.class, "lastClickTime", -1000L);
        view.performClick();
        // Running the tasks that the click posted to the main looper makes their effects visible
        // by the time tap returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the grid cell titled title and returns the screen that started, once it started. */
    static Intent open(RecyclerView grid, String title) {
        // If no cell has the title, indexOf returns -1 and ViewGroup.getChildAt(-1) returns null.
        // A misspelt title therefore fails inside tap.
        tap(grid.getChildAt(titles(grid).indexOf(title)));
        HomeActivity home = (HomeActivity) grid.getContext();
        // peekNextStartedActivity waits without consuming anything, and getNextStartedActivity
        // then consumes the Intent. A later call to open therefore sees only the activity that its
        // own tap started.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    static String titleOf(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_home_title)).getText().toString();
    }

    static String rowTitle(ListView list, int position) {
        // The row is built straight from the adapter instead of being read from laid-out children.
        // This lets positions beyond the screen, such as 22, still be read.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_news_item_title)).getText().toString();
    }

    @Test
    public void serviceTabLoadsTheColumnsPageAndShowsItsVisibleServiceColumnsTwoPerRow() {
        Fragment tab = serviceTab();
        WebView page = tab.getView().findViewById(R.id.webview);
        // Only the part up to "t=" is compared, so whatever value follows t= does not affect the
        // test.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "/service.html?cid=10&t="));
        RecyclerView grid = grid(tab);
        // The whole child order is checked. The later tests open these same twelve cells by label:
        // link, sub-column, article list, tip-off, mall, epaper and the service-style columns.
        assertEquals(Arrays.asList("办事指南", "服务资讯", "便民专题", "我要报料", "积分商城", "数字报", "服务直播", "便民服务",
                "服务分类", "政务公开", "问政", "热议"), titles(grid));
        // With the column's data unchanged, cells sit two to a row, each cell lays out
        // horizontally, and there is no divider decoration.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) grid.getChildAt(0)).getOrientation());
        assertEquals(0, grid.getItemDecorationCount());
    }

    @Test
    public void threeOrMoreColumnsGetDividersAndNoSettingAFourColumnGrid() {
        // The showCols value sits in a JSON object inside the column's keyword property. It has to
        // be set before the launch, since serviceTab reads the column again.
        server.cms.column(10).addProperty("keyword", "{\"showCols\":3}");
        RecyclerView grid = grid(serviceTab());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(1, grid.getItemDecorationCount());
        // Once the grid has three columns, each cell's LinearLayout switches to vertical, and one
        // divider decoration is added.
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) grid.getChildAt(0)).getOrientation());
        // An empty keyword gives a span count of 4, compared with 2 for the column data used in
        // the first test.
        server.cms.column(10).addProperty("keyword", "");
        grid = grid(serviceTab());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
    }

    @Test
    public void linkSubColumnAndNewsCellsOpenTheLinkTheSubColumnTabsAndThePagedArticleList() {
        RecyclerView grid = grid(serviceTab());
        HomeServiceWebViewActivity link = Robolectric.buildActivity(HomeServiceWebViewActivity.class, open(grid, "办事指南")).setup().get();
        assertEquals("办事指南", titleOf(link));
        // The page is an X5 WebView, which is the first child of number_bao. Its getView returns
        // the Android WebView that shadowOf can inspect for the loaded URL.
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) ((ViewGroup) link.findViewById(R.id.number_bao)).getChildAt(0);
        assertEquals(server.url() + "/files/guide.html", shadowOf((WebView) x5.getView()).getLastLoadedUrl());

        HomeServiceViewPagerNewsListActivity subs = Robolectric.buildActivity(HomeServiceViewPagerNewsListActivity.class, open(grid, "便民专题")).setup().get();
        ViewPager pager = subs.findViewById(R.id.news_viewpager);
        // The pager's adapter is set only after the sub-columns have loaded. The count and titles
        // are read after that.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("医疗", pager.getAdapter().getPageTitle(1));
        // The first child of the tab layout holds one view per sub-column tab, so its two children
        // match the two pager pages.
        assertEquals(2, ((ViewGroup) ((ViewGroup) subs.findViewById(R.id.main_tab_layout)).getChildAt(0)).getChildCount());
        ListView first = subs.findViewById(R.id.news_column_list);
        // The first page shows two articles, and the one numbered 2 comes first.
        waitFor(() -> first.getAdapter().getCount() == 2);
        assertEquals("出行第2条", rowTitle(first, 0));

        HomeServiceNewsListActivity news = Robolectric.buildActivity(HomeServiceNewsListActivity.class, open(grid, "服务资讯")).setup().get();
        assertEquals("服务资讯", titleOf(news));
        ListView list = news.findViewById(R.id.news_column_list);
        // The list starts with the first 20 of the 23 articles, and row 0 holds the one numbered
        // 23.
        waitFor(() -> list.getAdapter().getCount() == 20);
        assertEquals("服务资讯第23条", rowTitle(list, 0));
        // Selecting row 19, the last one loaded, makes the list fetch the next page. 20 + 3 gives
        // 23 rows, and the last row holds the article numbered 1.
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 23);
        assertEquals("服务资讯第1条", rowTitle(list, 22));
    }

    @Test
    public void tipOffEpaperAndMallCellsOpenTheirScreens() {
        RecyclerView grid = grid(serviceTab());
        Intent tipOff = open(grid, "我要报料");
        assertEquals(BaoLiaoActivity.class.getName(), tipOff.getComponent().getClassName());
        assertTrue(tipOff.getBooleanExtra("isHomeLeft", false));
        Intent epaper = open(grid, "数字报");
        assertEquals(EpapaerActivity.class.getName(), epaper.getComponent().getClassName());
        // The epaper screen receives leftOrTab as the string "1", not a number.
        assertEquals("1", epaper.getStringExtra("leftOrTab"));
        Intent mall = open(grid, "积分商城");
        assertEquals(CreditActivity.class.getName(), mall.getComponent().getClassName());
        assertEquals(server.url() + "/mall.html", mall.getStringExtra("url"));
    }

    @Test
    public void serviceStyleCellsOpenServiceComonActivityKWithTheFragmentOfThatStylesTab() {
        RecyclerView grid = grid(serviceTab());
        // Each pair holds a cell label and the fragment class that ServiceComonActivityK is
        // expected to place in number_bao for it.
        Object[][] cells = {{"服务直播", LiveFragment.class}, {"便民服务", HomeServiceFragment.class},
                {"服务分类", HomeServiceClassifyFragmentK.class}, {"政务公开", HomePoliticalFragment.class},
                {"问政", AskBarPlusColumnListFragment.class}, {"热议", TopicPlusColumnListFragment.class}};
        for (Object[] cell : cells) {
            Intent intent = open(grid, (String) cell[0]);
            ServiceComonActivityK screen = Robolectric.buildActivity(ServiceComonActivityK.class, intent).setup().get();
            assertEquals(cell[0], titleOf(screen));
            Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.number_bao);
            assertEquals(cell[1], shown.getClass());
            // The fragment is added with the tag carried in the Intent's thisAttID extra.
            assertEquals(intent.getStringExtra("thisAttID"), shown.getTag());
        }
        // The 便民服务 cell is opened a second time so that the service fragment it hosts can be
        // checked. That fragment loads the same page with cid=108 in place of the tab's 10.
        Fragment service = Robolectric.buildActivity(ServiceComonActivityK.class, open(grid, "便民服务")).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.number_bao);
        WebView page = service.getView().findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.url() + "/service.html?cid=108&t="));
    }

    @Test
    public void pageLinksOpenTheColumnOrAWebPageAndAFailedLoadShowsTheErrorUntilATapReloads() {
        Fragment tab = serviceTab();
        HomeActivity home = (HomeActivity) tab.getActivity();
        WebView page = tab.getView().findViewById(R.id.webview);
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, request("viewcolumn://72")));
        Intent column = shadowOf(home).getNextStartedActivity();
        assertEquals(AllColumnDetailsListActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("72", column.getStringExtra("SubscribeColumnID"));
        String guide = server.url() + "/files/guide.html";
        // An ordinary http link is also intercepted. Instead of loading in the tab, it opens
        // WebViewActivity with the URL.
        assertTrue(client.shouldOverrideUrlLoading(page, request(guide)));
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(guide, web.getStringExtra("url"));

        String url = shadowOf(page).getLastLoadedUrl();
        // The request comes from request(url) with the page's own URL, so it counts as a
        // main-frame failure for the current page.
        client.onReceivedError(page, request(url), new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "refused";
            }
        });
        View error = tab.getView().findViewById(R.id.layout_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.INVISIBLE, page.getVisibility());
        // Clearing the shadow's last URL means the equality check after the tap can only pass if
        // the tap really loads the URL again.
        ReflectionHelpers.setField(shadowOf(page), "lastUrl", null);
        tap(error);
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
    }

    /** A main-frame request for url, as the WebView hands it to its client. */
    static WebResourceRequest request(String url) {
        // The proxy answers getUrl with the parsed URL, returns true from every boolean method
        // such as isForMainFrame, and returns null from all others, including getRequestHeaders.
        return (WebResourceRequest) Proxy.newProxyInstance(ServiceTabTest.class.getClassLoader(), new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? Uri.parse(url) : method.getReturnType() == boolean.class ? true : null);
    }

    @Test
    public void aFailedColumnLoadShowsTheErrorLayout() {
        HomeActivity home = HomeActivityTest.launch(new Intent());
        ReaderApplication.getInstace().columnServer = "http://127.0.0.1:1/api/";
        HomeActivityTest.tapTab(home, 3);
        View tab = HomeActivityTest.shown(home, "10").getView();
        waitFor(() -> tab.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE);
        // On failure, the grid is hidden with GONE, which takes it out of the layout, while the
        // error layout is shown.
        assertEquals(View.GONE, tab.findViewById(R.id.ww_home_service).getVisibility());
    }

    @Test
    public void classifyTabShowsTheServiceGridOfItsColumn() {
        // Column 11 is unhidden before the launch so that it gets tab index 5.
        server.cms.column(11).addProperty("isHide", 0);
        HomeActivity home = HomeActivityTest.launch(new Intent());
        HomeActivityTest.tapTab(home, 5);
        Fragment tab = HomeActivityTest.shown(home, "11");
        assertTrue(tab instanceof HomeServiceClassifyFragmentK);
        RecyclerView grid = grid(tab);
        assertEquals(Arrays.asList("天气", "招聘"), titles(grid));
        // The classify fragment uses the grid without the columns page, so its WebView is hidden
        // with GONE.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.webview).getVisibility());
        assertEquals(HomeServiceNewsListActivity.class.getName(), open(grid, "招聘").getComponent().getClassName());
        HomeActivityTest.tapTab(home, 0);
        HomeActivityTest.tapTab(home, 5);
        // Leaving the tab and coming back still leaves exactly one fragment tagged "11". The same
        // instance is shown again instead of a second one being added.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> "11".equals(f.getTag())).count());
        assertTrue(tab.isVisible());
    }

    @Test
    public void openingTheServiceTabClearsTheWebViewCacheFolders() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        File webviewCache = new File(app.getCacheDir(), "webviewCache");
        File appCache = new File(app.getFilesDir().getAbsolutePath() + "cache/");
        // Both folders have to exist before the tab opens, the webview one with a nested data
        // folder. Otherwise the deletion asserted below would prove nothing.
        assertTrue(new File(webviewCache, "data").mkdirs() && appCache.mkdirs());
        grid(serviceTab());
        assertFalse(webviewCache.exists());
        assertFalse(appCache.exists());
    }
}
