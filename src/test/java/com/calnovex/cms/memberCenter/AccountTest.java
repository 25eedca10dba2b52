package com.calnovex.cms.memberCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.TestServer;
import com.calnovex.cms.core.cache.ACache;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.memberCenter.beans.Account;
import com.calnovex.cms.memberCenter.presenter.LoginPresenterImpl;
import com.calnovex.cms.memberCenter.ui.NewLoginActivity;
import com.calnovex.cms.memberCenter.ui.NewRegisterActivity2;
import com.calnovex.cms.standin.StandInServer;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Mobile number used by most tests; the expected display name 用户1234 in the login and logout
     * tests ends in the same last four digits.
     */
    private static final String MOBILE = "13800001234";
    /**
     * Set in setUp from TestServer.start(); tests query its member records to confirm what the
     * server side kept.
     */
    private StandInServer server;
    private ReaderApplication app;

    @Before
    public void setUp() {
        // Started before every test and finished in tearDown, and each test registers the members
        // it needs again rather than relying on an earlier test.
        server = TestServer.start();
        app = ReaderApplication.getInstace();
    }

    @After
    public void tearDown() {
        TestServer.finish();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the view and returns the toast it leads to. */
    private static String tapForToast(Activity a, int id) {
        // Count taken before the tap, so the wait below ends on a new toast rather than one left
        // over from an earlier step.
        int shown = ShadowToast.shownToastCount();
        a.findViewById(id).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for an SMS code and reads it from the message the stand-in's reply shows. */
    private static String askCode(NewRegisterActivity2 screen, String mobile) {
        type(screen, R.id.et_register_mobile, mobile);
        // The code is taken as the first run of six digits in the reply toast; if the toast holds
        // none, the assertion below fails the test.
        Matcher m = Pattern.compile("\\d{6}").matcher(tapForToast(screen, R.id.btn_register_code));
        assertTrue(m.find());
        return m.group();
    }

    private static String submit(NewRegisterActivity2 screen, String code, String password) {
        type(screen, R.id.et_register_code, code);
        type(screen, R.id.et_register_password, password);
        return tapForToast(screen, R.id.btn_register_submit);
    }

    /**
     * One-step registration for tests that only need an existing member; asserting 注册成功 makes a
     * failed setup stop the test at once.
     */
    private static void register(String mobile, String password) {
        NewRegisterActivity2 screen = Robolectric.buildActivity(NewRegisterActivity2.class).setup().get();
        assertEquals("注册成功", submit(screen, askCode(screen, mobile), password));
    }

    /**
     * The intent may be null for a plain launch; one test passes the intent the drawer started
     * instead.
     */
    private static NewLoginActivity login(Intent intent, String mobile, String password) {
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class, intent).setup().get();
        type(screen, R.id.et_login_mobile, mobile);
        type(screen, R.id.et_login_password, password);
        int shown = ShadowToast.shownToastCount();
        screen.findViewById(R.id.btn_login).performClick();
        // Waits for either outcome: success finishes the screen and failure shows a toast, so the
        // caller tells them apart through isFinishing() on the returned screen.
        waitFor(() -> screen.isFinishing() || ShadowToast.shownToastCount() > shown);
        return screen;
    }

    private static HomeActivity launchHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout bar = home.findViewById(R.id.ll_home_bottom_navigation_bottom);
        // The bottom bar is filled with tabs asynchronously, and openUserTab needs its children to
        // exist.
        waitFor(() -> bar.getChildCount() > 0);
        return home;
    }

    private static android.view.View drawer(HomeActivity home) {
        // The drawer is a fragment; its view holds the name, score and logout views the tests read
        // and tap.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
    }

    /** Taps the bottom tab at index and returns the fragment the user-centre column (ID 10000) shows. */
    private static Fragment openUserTab(HomeActivity home, int index) {
        LinearLayout bar = home.findViewById(R.id.ll_home_bottom_navigation_bottom);
        // Guards the index: the tab at that position must be titled 我的, so a changed tab order
        // fails here rather than opening another column.
        assertEquals("我的", text(bar.getChildAt(index), R.id.tv_navigation_bottom_item_title));
        bar.getChildAt(index).findViewById(R.id.ll_navigation_bottom_item_news).performClick();
        // Waits until the tap has added the tagged fragment, so the lookup on the next line is not
        // null.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("10000") != null);
        return home.getSupportFragmentManager().findFragmentByTag("10000");
    }

    private Account stored() {
        // Reads the account cached under "login"; tests assert null here after a failed login and
        // after logout.
        return Account.objectFromData(ACache.get(app).getAsString("login"));
    }

    @Test
    public void registerWithTheSmsCodeAndRefuseAWrongCode() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_register).performClick();
        // Under Robolectric the tap only records the intent, so the register screen is built from
        // it and gets whatever extras the login screen set.
        Intent intent = shadowOf(login).getNextStartedActivity();
        NewRegisterActivity2 screen = Robolectric.buildActivity(NewRegisterActivity2.class, intent).setup().get();
        String code = askCode(screen, MOBILE);
        // A wrong code is submitted after a real one has been issued; it must create no member,
        // and the real code must still work afterwards.
        assertEquals("验证码错误", submit(screen, "0", "secret1"));
        assertNull(server.member.byMobile(MOBILE));
        assertEquals("注册成功", submit(screen, code, "secret1"));
        assertTrue(screen.isFinishing());
        // A newly registered member starts with zero points.
        assertEquals(0, server.member.byMobile(MOBILE).scores);
    }

    @Test
    public void inviteCodeGivenAtRegistrationCountsForTheInviter() {
        register(MOBILE, "secret1");
        NewRegisterActivity2 second = Robolectric.buildActivity(NewRegisterActivity2.class).setup().get();
        String code = askCode(second, "13900005678");
        type(second, R.id.et_register_invite, "1001");
        // The submit result is not checked, because the last toast is the invite message rather
        // than 注册成功; the test waits for the screen to finish and then reads the latest toast.
        submit(second, code, "secret2");
        waitFor(second::isFinishing);
        assertEquals("邀请码已激活", ShadowToast.getTextOfLatestToast());
        // The invite given by the second member must raise the first member's invite count to 1.
        assertEquals(1, server.member.byMobile(MOBILE).inviteNum);
    }

    @Test
    public void drawerLoginShowsNameAndScoreAndAWrongPasswordStoresNothing() {
        register(MOBILE, "secret1");
        HomeActivity home = launchHome();
        // Tapping the name while logged out starts the login screen, whose class is checked below.
        drawer(home).findViewById(R.id.tv_user_name).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewLoginActivity.class.getName(), intent.getComponent().getClassName());
        // The same intent is reused for both attempts, each on a newly built login screen.
        assertFalse(login(intent, MOBILE, "wrong99").isFinishing());
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login must leave the account cache empty.
        assertNull(stored());
        assertTrue(login(intent, MOBILE, "secret1").isFinishing());
        // The drawer of the already-running home screen updates after login without a relaunch.
        assertEquals("用户1234", text(drawer(home), R.id.tv_user_name));
        assertEquals("0积分", text(drawer(home), R.id.tv_user_score));
        assertTrue(app.isLogins);
    }

    @Test
    public void newPasswordSetWithAnSmsCodeReplacesTheOldOne() {
        register(MOBILE, "secret1");
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_forget).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        NewRegisterActivity2 forget = Robolectric.buildActivity(NewRegisterActivity2.class, intent).setup().get();
        // The forget link opens the same register activity; here a code plus a new password resets
        // the password, confirmed by the 密码已重置 toast.
        assertEquals("密码已重置", submit(forget, askCode(forget, MOBILE), "newpass1"));
        assertTrue(forget.isFinishing());
        // After the reset the old password fails (screen stays open) and the new one succeeds.
        assertFalse(login(null, MOBILE, "secret1").isFinishing());
        assertTrue(login(null, MOBILE, "newpass1").isFinishing());
        assertEquals(MOBILE, stored().getMobile());
    }

    @Test
    public void thirdPartyLoginReuploadsTheAvatarAndLogsInWithIt() {
        NewLoginActivity screen = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        HashMap<String, String> profile = new HashMap<>();
        profile.put("oid", "wx-42");
        profile.put("nickName", "微信用户");
        int shown = ShadowToast.shownToastCount();
        new LoginPresenterImpl(screen, screen).loginOthers(profile, server.url() + "/files/avatar.png");
        // Cleared right after the first call so that attempt ends in the login_fail_try_again
        // toast; the address is restored before the second attempt.
        app.columnServer = "";
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(app.getString(R.string.login_fail_try_again), ShadowToast.getTextOfLatestToast());
        app.columnServer = server.url() + "/api/";
        new LoginPresenterImpl(screen, screen).loginOthers(profile, server.url() + "/files/avatar.png");
        waitFor(screen::isFinishing);
        Account account = stored();
        assertTrue(account.isIsThirdPartyLogin() && app.isLoginOthers);
        // The avatar must have been uploaded again under a numeric name ending in _userphoto.png;
        // the server URL is quoted so its dots and colons match literally.
        assertTrue(account.getFaceUrl().matches(Pattern.quote(server.url()) + "/files/\\d+_userphoto.png"));
        // The server's user record points at the same uploaded avatar.
        assertEquals(account.getFaceUrl(), server.member.users.get(account.getUid()).faceUrl);
    }

    /**
     * Runs under the resource qualifier mcc002; with it, the user tab checked by openUserTab sits
     * at index 2 of the bottom bar.
     */
    @Test
    @Config(qualifiers = "mcc002")
    public void logoutFromTheDrawerClearsTheAccountAndStaysAfterARestart() {
        register(MOBILE, "secret1");
        login(null, MOBILE, "secret1");
        HomeActivity home = launchHome();
        Fragment userTab = openUserTab(home, 2);
        assertEquals("用户1234", text(userTab.getView(), R.id.tv_user_name));
        drawer(home).findViewById(R.id.tv_user_logout).performClick();
        // Logout finishes asynchronously; waiting on app.isLogins keeps the checks below from
        // reading views before they are reset.
        waitFor(() -> !app.isLogins);
        assertEquals("请先登录", text(drawer(home), R.id.tv_user_name));
        // The user tab that was already open is refreshed too, not only the drawer.
        assertEquals("请先登录", text(userTab.getView(), R.id.tv_user_name));
        assertNull(stored());
        // A second HomeActivity acts as the restart: it must still show the logged-out name and
        // find no login.
        HomeActivity restarted = launchHome();
        assertEquals("请先登录", text(drawer(restarted), R.id.tv_user_name));
        assertFalse(app.isLogins);
    }

    @Test
    public void startEventAddsPointsAndTheDrawerShowsTheNewScore() {
        register(MOBILE, "secret1");
        login(null, MOBILE, "secret1");
        HomeActivity home = launchHome();
        // Launching home after login triggers the start event; the drawer is polled until it shows
        // 5积分.
        waitFor(() -> text(drawer(home), R.id.tv_user_score).equals("5积分"));
        // Both the server record and the cached account carry the 5 points.
        assertEquals(5, server.member.byMobile(MOBILE).scores);
        assertEquals(5, stored().getScores());
    }
}
