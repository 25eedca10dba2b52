/*
 * Robolectric tests for the app's web-page screens, run against the local server that TestServer
 * starts before each test and finishes after it. Each test builds an activity with Robolectric,
 * finds its WebView and uses Robolectric's ShadowWebView to read the last URL loaded and push
 * history entries. It also calls the page's WebViewClient and WebChromeClient callbacks by hand,
 * since no page is really rendered. The static helpers reach the platform WebView inside an X5
 * view, get a click past ViewUtil's double-click guard and open HomeActivity on a bottom tab.
 */
package com.calnovex.cms.web;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.calnovex.cms.TestServer;
import com.calnovex.cms.digital.epaper.ui.EpapaerActivity;
import com.calnovex.cms.digital.utils.ViewUtil;
import com.calnovex.cms.home.ui.EpaperNumActivity;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.NumberBaoTwoActivity;
import com.calnovex.cms.home.ui.WeWantNewsActivity;
import com.calnovex.cms.home.ui.WebViewActivity;
import com.calnovex.cms.standin.StandInServer;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.util.Date;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    /**
     * Set anew before each test; page URLs are built from its url().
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

    /** The platform WebView an X5 WebView (the only child of frame) shows. */
    public static WebView x5In(View frame) {
        // The frame's first child must be the X5 WebView, and its getView() must be a platform
        // WebView so that shadowOf accepts it; otherwise a cast fails with ClassCastException.
        return (WebView) ((com.tencent.smtt.sdk.WebView) ((ViewGroup) frame).getChildAt(0)).getView();
    }

    /** A tap that ViewUtil.isFastDoubleClick lets through (it keeps the last tap of any earlier test). */
    static void tapOnce(View view) throws ReflectiveOperationException {
        // The field is static, so setLong takes null as its object. A value of -1000 puts the last
        // tap far in the past, so the interval to the current time is large whatever tap came
        // before.
        Field last = ViewUtil.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1000);
        view.performClick();
    }

    /** HomeActivity as the launcher starts it, showing the bottom tab at index once the tabs are there. */
    static HomeActivity homeOnTab(int index) {
        // setup() takes the activity through create, start and resume, as a launch would.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewGroup bar = home.findViewById(R.id.ll_home_bottom_navigation_bottom);
        // The bottom tabs are added later than setup(), so this polls until the bar holds more
        // than index children; index 2 needs three.
        waitFor(() -> bar.getChildCount() > index);
        bar.getChildAt(index).findViewById(R.id.ll_navigation_bottom_item_news).performClick();
        // Runs the main looper's pending work, such as a fragment commit caused by the click, so
        // that callers find the tab's fragment already attached.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void webViewActivityLoadsTitlesRoutesLinksGoesBackAndRetriesAfterAnError() throws Exception {
        String url = server.url() + "/guide.html";
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", url)).setup().get();
        WebView web = activity.findViewById(R.id.webview);
        ShadowWebView page = shadowOf(web);
        assertEquals(url, page.getLastLoadedUrl());
        // Pages are not rendered, so the title callback is called directly; the activity must copy
        // the title into its header.
        page.getWebChromeClient().onReceivedTitle(web, "办事指南");
        assertEquals("办事指南", ((TextView) activity.findViewById(R.id.tv_home_title)).getText().toString());

        WebViewClient client = page.getWebViewClient();
        // The viewcolumn scheme is consumed: nothing is loaded and a column list is started with
        // the id after the scheme, passed as the string "12".
        assertTrue(client.shouldOverrideUrlLoading(web, "viewcolumn://12"));
        Intent column = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllColumnDetailsListActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("12", column.getStringExtra("SubscribeColumnID"));
        // The dispatch page is left to the WebView (false) and is not loaded by the client, so the
        // last loaded URL stays the guide.
        assertFalse(client.shouldOverrideUrlLoading(web, server.url() + "/dispatch.html"));
        assertEquals(url, page.getLastLoadedUrl());
        String other = server.url() + "/epaper.html";
        // Any other page of the server is consumed but loaded into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        assertEquals(other, page.getLastLoadedUrl());

        // With two history entries the first back press only goes back; the second finds no
        // history and finishes the activity.
        page.pushEntryToHistory(url);
        page.pushEntryToHistory(other);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // A load error must hide the WebView and show the error layout; tapping that layout
        // reloads the failed URL and shows the WebView again.
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "refused", url);
        View error = activity.findViewById(R.id.layout_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        // The error layout's click goes through ViewUtil.isFastDoubleClick, hence tapOnce instead
        // of performClick.
        tapOnce(error);
        assertEquals(url, page.getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test
    public void weWantNewsShowsTheSpinnerWhileLoadingFollowsNoLinkAndClosesOnBack() {
        String url = server.url() + "/guide.html";
        WeWantNewsActivity activity = Robolectric.buildActivity(WeWantNewsActivity.class, new Intent().putExtra("weWantNews", url)).setup().get();
        WebView web = x5In(activity.findViewById(R.id.number_bao));
        ShadowWebView page = shadowOf(web);
        assertEquals(url, page.getLastLoadedUrl());
        View spinner = activity.findViewById(R.id.avloadingprogressbar);
        // The spinner shows when a page starts. It must hide once progress reaches 100, which can
        // happen after the callback returns, hence waitFor.
        page.getWebViewClient().onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        page.getWebChromeClient().onProgressChanged(web, 100);
        waitFor(() -> spinner.getVisibility() == View.GONE);
        // This screen consumes every link without loading it, so the guide stays the last URL.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, server.url() + "/epaper.html"));
        assertEquals(url, page.getLastLoadedUrl());
        activity.findViewById(R.id.img_left_navagation_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void epaperNumLoadsTodaysPaperOpensLinksAndTheTabAndScreenShowTheSamePage() {
        // The expected date uses the default locale's date format, the same text the loaded URL
        // must end with after t=.
        String today = DateFormat.getDateInstance().format(new Date());
        EpaperNumActivity activity = Robolectric.buildActivity(EpaperNumActivity.class).setup().get();
        WebView web = activity.findViewById(R.id.webview_epaperNum);
        ShadowWebView page = shadowOf(web);
        String url = page.getLastLoadedUrl();
        // The URL is the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.startsWith(server.url() + "/epaper.html?id=1") && url.endsWith("t=" + today));
        String link = server.url() + "/epaper_page1.html";
        // A page link is consumed and opens NumberBaoTwoActivity. Building that activity from the
        // same Intent checks that it loads the link in its own X5 view.
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(web, link));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NumberBaoTwoActivity.class.getName(), opened.getComponent().getClassName());
        NumberBaoTwoActivity two = Robolectric.buildActivity(NumberBaoTwoActivity.class, opened).setup().get();
        assertEquals(link, shadowOf(x5In(two.findViewById(R.id.number_bao))).getLastLoadedUrl());
        page.pushEntryToHistory(url);
        page.pushEntryToHistory(link);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Bottom tab 2 holds the fragment tagged "30". It loads the same dated paper but hides its
        // back menu.
        View tab = homeOnTab(2).getSupportFragmentManager().findFragmentByTag("30").getView();
        String tabUrl = shadowOf((WebView) tab.findViewById(R.id.webview_epaperNum)).getLastLoadedUrl();
        assertTrue(tabUrl, tabUrl.startsWith(server.url() + "/epaper.html?id=1") && tabUrl.endsWith("t=" + today));
        assertEquals(View.GONE, tab.findViewById(R.id.rl_left_youzan_back_menu).getVisibility());

        // With isBackVisible set, the full screen shows the back menu, loads the tab's URL, and
        // finishes when the menu is clicked.
        EpapaerActivity screen = Robolectric.buildActivity(EpapaerActivity.class, new Intent().putExtra("isBackVisible", true)).setup().get();
        assertEquals(tabUrl, shadowOf((WebView) screen.findViewById(R.id.webview_epaperNum)).getLastLoadedUrl());
        screen.findViewById(R.id.rl_left_youzan_back_menu).performClick();
        assertTrue(screen.isFinishing());
    }
}
