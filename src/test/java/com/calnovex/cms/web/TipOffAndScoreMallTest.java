/*
 * Robolectric tests of the tip-off form on tab 4 and of the score mall, both as a tab and as
 * CreditActivity. Every test gets a fresh server in setUp, which also stores submitted tip-offs.
 * tipOffForm fills in the form and picks pictures by answering each ACTION_GET_CONTENT request
 * with a file Uri. logIn signs in with a third-party profile. After a login or logout, the mall
 * page reloads with or without a uid parameter.
 */
package com.calnovex.cms.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.TestServer;
import com.calnovex.cms.home.HomeActivityTest;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.HomeInviteCodeWebViewActivity;
import com.calnovex.cms.home.ui.service.HomeServiceWebViewActivity;
import com.calnovex.cms.jifenMall.CreditActivity;
import com.calnovex.cms.memberCenter.presenter.LoginPresenterImpl;
import com.calnovex.cms.memberCenter.ui.NewLoginActivity;
import com.calnovex.cms.standin.StandInServer;
import com.google.gson.JsonObject;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.util.HashMap;

import static com.calnovex.cms.TestServer.waitFor;
import static com.calnovex.cms.web.WebPagesTest.homeOnTab;
import static com.calnovex.cms.web.WebPagesTest.tapOnce;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TipOffAndScoreMallTest {
    private StandInServer server;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.finish();
    }

    /** The 报料 tab's form with its content typed in and the given pictures picked. */
    private View tipOffForm(HomeActivity home, String content, String... pictures) throws Exception {
        // The form belongs to the fragment tagged "40", the tab picked by homeOnTab(4).
        View form = home.getSupportFragmentManager().findFragmentByTag("40").getView();
        ((EditText) form.findViewById(R.id.et_baoliao_content)).setText(content);
        ((EditText) form.findViewById(R.id.et_baoliao_contact)).setText("13800000000");
        for (String name : pictures) {
            File file = new File(home.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each picture file holds its own name as bytes, which gives the upload some
                // content and links the stored URLs back to the file names.
                out.write(name.getBytes());
            }
            form.findViewById(R.id.btn_baoliao_picture).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // Delivering the result as the picker would attaches the file to the form. One
            // click-and-result round is needed for each picture.
            shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        return form;
    }

    @Test
    public void tipOffWithTwoPicturesIsStoredWithBothPictureUrlsAndTheAnswerIsShown() throws Exception {
        HomeActivity home = homeOnTab(4);
        View form = tipOffForm(home, "路口积水", "a.png", "b.png");
        form.findViewById(R.id.btn_baoliao_submit).performClick();
        TextView answer = form.findViewById(R.id.tv_baoliao_answer);
        waitFor(() -> answer.length() > 0);
        // The first stored tip-off gets number 1, and the answer text reports that number.
        assertEquals("报料已提交，编号：1", answer.getText().toString());
        JsonObject stored = server.cms.tipOffs.get(0);
        assertEquals("路口积水", stored.get("content").getAsString());
        assertEquals("13800000000", stored.get("contact").getAsString());
        assertEquals(2, stored.getAsJsonArray("imgUrls").size());
        assertTrue(stored.getAsJsonArray("imgUrls").toString().contains("a.png"));
        assertTrue(stored.getAsJsonArray("imgUrls").toString().contains("b.png"));
    }

    @Test
    public void emptyTipOffIsRefusedAndAnUnreachableServerIsReported() throws Exception {
        HomeActivity home = homeOnTab(4);
        // Content made only of whitespace is refused locally with a toast before any request is
        // sent.
        View form = tipOffForm(home, " ", "a.png");
        form.findViewById(R.id.btn_baoliao_submit).performClick();
        assertEquals("请输入报料内容", ShadowToast.getTextOfLatestToast());
        ReaderApplication.getInstace().columnServer = "http://127.0.0.1:1/api/";
        tipOffForm(home, "路口积水").findViewById(R.id.btn_baoliao_submit).performClick();
        TextView answer = form.findViewById(R.id.tv_baoliao_answer);
        waitFor(() -> answer.length() > 0);
        assertEquals(home.getString(R.string.network_error), answer.getText().toString());
        // The server stores nothing: the first submission was refused and the second could not
        // reach it.
        assertTrue(server.cms.tipOffs.isEmpty());
    }

    @Test
    public void scoreMallTabLoadsTheMallOfWhoeverIsLoggedInAndTheToolbarOpensRuleRankAndLogin() throws Exception {
        // Unhiding column 65 makes the mall its tab 5.
        server.cms.column(65).addProperty("isHide", 0);
        HomeActivity home = homeOnTab(5);
        // The fragment's root view is an X5 WebView, and its getView returns the Android WebView
        // that the shadow inspects.
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) home.getSupportFragmentManager().findFragmentByTag("65").getView();
        WebView mall = (WebView) x5.getView();
        waitFor(() -> shadowOf(mall).getLastLoadedUrl() != null);
        assertEquals(server.url() + "/mall.html", shadowOf(mall).getLastLoadedUrl());

        home.findViewById(R.id.img_scoremall).performClick();
        Intent rule = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeServiceWebViewActivity.class.getName(), rule.getComponent().getClassName());
        assertTrue(rule.getStringExtra("url").endsWith("60695"));
        // The rule URL is fetched from the test server to confirm that it serves the score-rule
        // page.
        try (java.util.Scanner page = new java.util.Scanner(new java.net.URL(rule.getStringExtra("url")).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("<h1>积分规则</h1>"));
        }
        // While logged out, the rank button opens the login screen instead of the score page.
        tapOnce(home.findViewById(R.id.img_score_rank));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), login.getComponent().getClassName());

        logIn(login);
        HomeActivityTest.tapTab(home, 0);
        HomeActivityTest.tapTab(home, 5);
        // After logging in and coming back to the tab, the mall reloads with the account's uid,
        // 1001, added to the URL.
        waitFor(() -> (server.url() + "/mall.html?uid=1001").equals(shadowOf(mall).getLastLoadedUrl()));
        tapOnce(home.findViewById(R.id.img_score_rank));
        Intent rank = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeInviteCodeWebViewActivity.class.getName(), rank.getComponent().getClassName());
        HomeInviteCodeWebViewActivity page = Robolectric.buildActivity(HomeInviteCodeWebViewActivity.class, rank).setup().get();
        assertEquals("我的积分", ((TextView) page.findViewById(R.id.tv_home_title)).getText().toString());

        home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView().findViewById(R.id.tv_user_logout).performClick();
        HomeActivityTest.tapTab(home, 0);
        HomeActivityTest.tapTab(home, 5);
        // After logging out through the navigation drawer, the mall goes back to the URL without
        // uid.
        waitFor(() -> (server.url() + "/mall.html").equals(shadowOf(mall).getLastLoadedUrl()));
    }

    @Test
    public void mallLoginRequestWhileLoggedOutOpensLoginWithTheRedirect() throws Exception {
        HomeActivity home = homeOnTab(0);
        // getMalllUrlInfo opens CreditActivity with the mall URL once its request completes, which
        // is why the test waits for the start.
        home.getMalllUrlInfo();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), opened.getComponent().getClassName());
        CreditActivity credit = Robolectric.buildActivity(CreditActivity.class, opened).setup().get();
        WebView mall = (WebView) ((com.tencent.smtt.sdk.WebView) ((android.view.ViewGroup) credit.findViewById(R.id.number_bao)).getChildAt(0)).getView();
        assertEquals(server.url() + "/mall.html", shadowOf(mall).getLastLoadedUrl());

        Object page = shadowOf(mall).getJavascriptInterface("duiba_app");
        java.lang.reflect.Method login = page.getClass().getMethod("login");
        login.setAccessible(true);
        // The page's login bridge, registered as the "duiba_app" JavaScript interface, is called
        // through reflection as the page script would call it. setAccessible allows the call even
        // when the interface's class is not public.
        login.invoke(page);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getBooleanExtra("isMallCredit", false));
        // The login screen is told that it came from the mall, and which page to return to.
        assertEquals(server.url() + "/mall.html", intent.getStringExtra("redirect"));
        logIn(intent);
        waitFor(() -> shadowOf(mall).getLastLoadedUrl().contains("uid="));
        // After login, the mall reloads with the uid and with the earlier redirect URL-encoded as
        // a query value.
        assertEquals(server.url() + "/mall.html?uid=1001&redirect=" + URLEncoder.encode(server.url() + "/mall.html", "UTF-8"), shadowOf(mall).getLastLoadedUrl());
    }

    /** Logs in on the login screen the intent opens, with a third-party account. */
    private static void logIn(Intent intent) {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class, intent).setup().get();
        HashMap<String, String> profile = new HashMap<>();
        profile.put("oid", "wx-8");
        profile.put("nickName", "商城读者");
        // The profile has an oid and a nickName, and the second argument is an empty string. The
        // login screen finishes once the login succeeds, and the helper waits for that.
        new LoginPresenterImpl(login, login).loginOthers(profile, "");
        waitFor(login::isFinishing);
    }
}
