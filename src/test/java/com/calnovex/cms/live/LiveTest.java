/*
 * Robolectric tests of the live tab and the live detail screen. liveList goes through HomeActivity
 * to the list inside the fragment tagged "20". open and started build LivingListItemDetailActivity
 * from a SeeLiving extra and keep its controller in shown; close destroys it before each new open
 * and in tearDown, so at most one detail screen lives at a time. Tests change data on the server
 * that TestServer.start returns, tap a view, and wait for the screen to show the change. page and
 * rowText read the pages inside the detail screen.
 */
package com.calnovex.cms.live;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.TestServer;
import com.calnovex.cms.comment.ui.CommentListFragment;
import com.calnovex.cms.common.reminder.ReminderHelper;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.memberCenter.presenter.LoginPresenterImpl;
import com.calnovex.cms.memberCenter.ui.NewLoginActivity;
import com.calnovex.cms.memberCenter.ui.NewRegisterActivity2;
import com.calnovex.cms.newsdetail.LivingListItemDetailActivity;
import com.calnovex.cms.newsdetail.LivingPicListItemDetailActivity;
import com.calnovex.cms.newsdetail.bean.SeeLiving;
import com.calnovex.cms.newsdetail.fragments.DetailLivingFragment;
import com.calnovex.cms.standin.StandInServer;
import com.google.gson.JsonParser;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    /**
     * Kept from setUp; tests add topics, posts and comments to it and read back the events it
     * records.
     */
    private StandInServer server;
    private ReaderApplication app;
    /**
     * Controller of the open detail activity, or null; close uses it to run the rest of the
     * lifecycle.
     */
    private ActivityController<LivingListItemDetailActivity> shown;

    @Before
    public void setUp() {
        server = TestServer.start();
        app = ReaderApplication.getInstace();
    }

    @After
    public void tearDown() {
        // The detail screen is destroyed before the server finishes, so its teardown runs while
        // the server is still there.
        close();
        TestServer.finish();
    }

    /** Launches HomeActivity, taps the 直播 tab and returns its list once the live items are shown. */
    private static ListView liveList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout bar = home.findViewById(R.id.ll_home_bottom_navigation_bottom);
        waitFor(() -> bar.getChildCount() > 0);
        // Index 1 is the live tab. Its list sits in a child fragment placed in live_list_content,
        // which exists only after the tab has loaded, hence the separate waits; five rows are the
        // live items expected from the server.
        bar.getChildAt(1).findViewById(R.id.ll_navigation_bottom_item_news).performClick();
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag("20");
        waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.live_list_content) != null);
        ListView list = tab.getChildFragmentManager().findFragmentById(R.id.live_list_content).getView().findViewById(R.id.news_column_list);
        waitFor(() -> list.getAdapter().getCount() == 5);
        return list;
    }

    /** Taps the row at position and returns the screen it starts. */
    private static Intent tapRow(ListView list, int position) {
        // A new row view is built and clicked, and the started screen is read from the
        // application's shadow rather than an activity's.
        list.getAdapter().getView(position, null, list).performClick();
        return shadowOf(ReaderApplication.getInstace()).getNextStartedActivity();
    }

    /** Opens the live detail with the extras a tap on the item's row gives, and waits for its header. */
    private LivingListItemDetailActivity open(String fileId, String linkId, String title) {
        // Closing first stops an earlier detail screen from loading or ticking alongside the new
        // one.
        close();
        SeeLiving item = new SeeLiving();
        item.fileId = fileId;
        item.linkID = linkId;
        item.title = title;
        // Only fileId, linkID and title are filled in, the same three fields the first test reads
        // back from a real tap.
        Intent intent = new Intent(app, LivingListItemDetailActivity.class).putExtra("seeLiving", item).putExtra("columnFullName", "直播");
        return started(intent);
    }

    private LivingListItemDetailActivity started(Intent intent) {
        shown = Robolectric.buildActivity(LivingListItemDetailActivity.class, intent).setup();
        View header = shown.get().findViewById(R.id.see_list_item_detail_header);
        // The header becomes visible once the item has loaded, so callers get a filled screen.
        waitFor(() -> header.getVisibility() == View.VISIBLE);
        return shown.get();
    }

    private void close() {
        if (shown != null) {
            // pause, stop and destroy follow the lifecycle order; setting shown to null makes a
            // second close do nothing.
            shown.pause().stop().destroy();
            shown = null;
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and lets the frame end, as between two taps of a user. */
    private static void tap(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs what the click queued, so the next tap sees the state this one left.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static int visibility(android.app.Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static <T extends Fragment> T page(LivingListItemDetailActivity a, Class<T> type) {
        // Returns the first fragment of the type held by the activity's fragment manager, or fails
        // with the type's name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The texts of the rows a live-post or comment page shows. */
    private static String rowText(Fragment page, int position) {
        ListView list = page.getView().findViewById(R.id.living_post_list);
        // Waits until the list has more rows than position, so position 1 needs at least two rows.
        waitFor(() -> list.getAdapter().getCount() > position);
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_living_post_content)).getText().toString();
    }

    @Test
    public void liveTabListsTheColumnsLiveItemsAndATapOpensTheDetail() {
        ListView list = liveList();
        assertEquals("市民访谈", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_news_item_title)).getText().toString());
        Intent intent = tapRow(list, 4);
        assertEquals(LivingListItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        SeeLiving item = (SeeLiving) intent.getSerializableExtra("seeLiving");
        // Joining the three fields gives one comparison: row 4 carries file id 20001, link id 201
        // and the title 城市发展论坛.
        assertEquals("20001 201 城市发展论坛", item.fileId + " " + item.linkID + " " + item.title);
        LivingListItemDetailActivity detail = started(intent);
        assertEquals("城市发展论坛", text(detail, R.id.tv_live_title));
        assertEquals("论坛将准时开始，欢迎预约。", rowText(page(detail, DetailLivingFragment.class), 0));
    }

    @Test
    public void detailShowsEachStateOfTheItem() {
        LivingListItemDetailActivity a = open("20001", "201", "城市发展论坛");
        assertEquals("直播时间：1月17日 ~ 1月17日", text(a, R.id.tv_start_time));
        assertEquals("12人参与", text(a, R.id.tv_join_count));
        assertEquals(View.VISIBLE, visibility(a, R.id.layout_live_notstart));
        assertEquals(View.VISIBLE, visibility(a, R.id.btn_startAlert));
        // the description band at the bottom of the header leaves the reminder button free
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        int[] button = new int[2];
        int[] band = new int[2];
        a.findViewById(R.id.btn_startAlert).getLocationInWindow(button);
        a.findViewById(R.id.layout_des).getLocationInWindow(band);
        assertEquals(View.VISIBLE, visibility(a, R.id.layout_des));
        assertTrue(button[1] + a.findViewById(R.id.btn_startAlert).getHeight() <= band[1]);

        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set before 20002 opens; that screen must then show its
        // media controller with the seek bar hidden and disabled.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        a = open("20002", "202", "新年音乐会");
        assertEquals("新年音乐会", text(a, R.id.tv_live_title));
        assertEquals("3560人参与", text(a, R.id.tv_live_joinnum));
        assertEquals(View.VISIBLE, visibility(a, R.id.media_controller));
        SeekBar seek = a.findViewById(R.id.mediacontroller_progress);
        assertTrue(seek.getVisibility() == View.GONE && !seek.isEnabled());
        assertEquals(View.GONE, visibility(a, R.id.layout_live_notstart));

        a = open("20003", "203", "马拉松赛事回放");
        assertEquals(View.VISIBLE, visibility(a, R.id.layout_live_time));
        assertEquals(View.VISIBLE, visibility(a, R.id.mediacontroller_progress));
        // mHandlerLiveProgress is read by reflection. A queued message 2 marks replay progress
        // updates, and close must leave none queued.
        android.os.Handler ticks = (android.os.Handler) org.robolectric.util.ReflectionHelpers.getField(a, "mHandlerLiveProgress");
        assertTrue(ticks.hasMessages(2));
        close();
        assertFalse(ticks.hasMessages(2));

        a = open("20004", "204", "灯会现场");
        // Item 20004 shows the refresh layout with the special_alert_pause text.
        assertEquals(View.VISIBLE, visibility(a, R.id.layout_live_refresh));
        assertEquals(a.getString(R.string.special_alert_pause), text(a, R.id.tv_refresh_alert));

        a = open("20005", "205", "市民访谈");
        assertEquals(View.VISIBLE, visibility(a, R.id.layout_error));
        assertEquals("", text(a, R.id.tv_live_title));
        // Item 205 first fails, showing the error layout and an empty title. The server then gets
        // a 205 topic copied from 201, and tapping the error layout loads again, now with the
        // title 市民访谈.
        server.live.topics.add("205", server.live.topics.get("201"));
        tap(a, R.id.layout_error);
        // The lambda needs an effectively final variable, and a is reassigned above, so it is
        // copied to failed.
        LivingListItemDetailActivity failed = a;
        waitFor(() -> text(failed, R.id.tv_live_title).equals("市民访谈"));
        assertEquals(View.GONE, visibility(a, R.id.layout_error));
    }

    /** Stores a comment on the item as another reader would. */
    private void commentFromAnotherReader(String content) throws Exception {
        // Encoding the content as UTF-8 keeps the Chinese text intact in the query. Opening and
        // closing the stream is enough to send the request for link id 201.
        new URL(server.url() + "/api/discuss?newsid=201&sourceType=1&content=" + URLEncoder.encode(content, "UTF-8")).openStream().close();
    }

    @Test
    public void tabsSwitchThePagesAndASecondTapRefreshesTheCurrentOne() throws Exception {
        // The comment is stored before the screen opens, so the comments page shows it on its
        // first load.
        commentFromAnotherReader("期待");
        LivingListItemDetailActivity a = open("20001", "201", "城市发展论坛");
        ViewPager pager = a.findViewById(R.id.viewpager_detail_fragment_content);
        Fragment comments = page(a, CommentListFragment.class);
        Fragment posts = page(a, DetailLivingFragment.class);
        assertEquals("期待", rowText(comments, 0));
        // The first tap on the discussing tab moves the pager to page 1 and selects that button.
        tap(a, R.id.see_list_item_detail_btn_discussing);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(a.findViewById(R.id.see_list_item_detail_btn_discussing).isSelected());
        commentFromAnotherReader("已预约");
        // A second tap on the tab already shown reloads it, so the comment added in between
        // appears at row 0, above 期待.
        tap(a, R.id.see_list_item_detail_btn_discussing);
        assertEquals("期待", rowText(comments, 1));
        assertEquals("已预约", rowText(comments, 0));

        tap(a, R.id.see_list_item_detail_btn_living);
        assertEquals(0, pager.getCurrentItem());
        // A post is added to topic 201 on the server; the second tap on the live tab reloads the
        // page and shows it above the first post.
        server.live.topics.getAsJsonObject("201").getAsJsonArray("posts").add(new JsonParser().parse("{\"fileId\": 2, \"userName\": \"主持人\", \"content\": \"嘉宾已到场。\"}"));
        tap(a, R.id.see_list_item_detail_btn_living);
        assertEquals("论坛将准时开始，欢迎预约。", rowText(posts, 1));
        assertEquals("嘉宾已到场。", rowText(posts, 0));
    }

    /** Logs in with a third-party account, which has no phone number. */
    private static void loginWithoutPhone() {
        NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
        HashMap<String, String> profile = new HashMap<>();
        profile.put("oid", "wx-7");
        profile.put("nickName", "微信读者");
        // The profile has only an oid and a nick name, with no phone. The login activity finishing
        // is taken as the sign that login is done.
        new LoginPresenterImpl(login, login).loginOthers(profile, "");
        waitFor(login::isFinishing);
    }

    @Test
    public void commentNeedsALoginThenTheDiscussionBoxPostsItIntoTheList() {
        LivingListItemDetailActivity a = open("20001", "201", "城市发展论坛");
        // Before any login, the comment button opens NewLoginActivity and shows the please_login
        // toast.
        tap(a, R.id.see_list_item_detail_comment);
        assertEquals(NewLoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(a.getString(R.string.please_login), ShadowToast.getTextOfLatestToast());

        loginWithoutPhone();
        tap(a, R.id.see_list_item_detail_btn_discussing);
        // After login, the comment box on the comments page is shown; clicking it opens a dialog,
        // where the text is typed and sent.
        View box = page(a, CommentListFragment.class).getView().findViewById(R.id.tv_comment_box);
        assertTrue(box.isShown());
        box.performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ((EditText) sheet.findViewById(R.id.et_comment_content)).setText("现场见！");
        sheet.findViewById(R.id.btn_comment_send).performClick();
        // The dialog closing marks the send as done; the new comment then heads the list under the
        // login's nick name.
        waitFor(() -> !sheet.isShowing());
        Fragment comments = page(a, CommentListFragment.class);
        assertEquals("现场见！", rowText(comments, 0));
        ListView list = comments.getView().findViewById(R.id.living_post_list);
        assertEquals("微信读者", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_living_post_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "mcc005")
    public void commentAsksAUserWithoutAPhoneToBindOneFirst() {
        // Under mcc005, a logged-in user without a phone is sent to NewRegisterActivity2 with
        // isBingPhone true, and no comment dialog opens.
        loginWithoutPhone();
        LivingListItemDetailActivity a = open("20001", "201", "城市发展论坛");
        tap(a, R.id.see_list_item_detail_comment);
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(NewRegisterActivity2.class.getName(), bind.getComponent().getClassName());
        assertTrue(bind.getBooleanExtra("isBingPhone", false));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void reminderButtonSetsTheStartReminderWhoseAlarmNotifiesAndClearsIt() throws Exception {
        LivingListItemDetailActivity a = open("20001", "201", "城市发展论坛");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        TextView button = a.findViewById(R.id.btn_startAlert);
        assertEquals("开播提醒", button.getText().toString());
        button.performClick();
        assertEquals("已设置开播提醒", button.getText().toString());
        assertTrue(ReminderHelper.checkReminder(a, 20001));
        long start = com.calnovex.cms.util.DateUtils.str2Date("2099-01-17 20:00", "yyyy-MM-dd HH:mm").getTime();
        // The alarm is set 120000 ms, that is two minutes, before the start time parsed with the
        // same pattern.
        assertEquals(start - 120000, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
        // Sending the alarm's PendingIntent and idling lets its receiver post a notification
        // titled with the item. The notification's content intent reopens the detail screen with
        // file id 20001 and link id 201.
        shadowOf(alarms).peekNextScheduledAlarm().operation.send();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(notices).getAllNotifications().get(0);
        assertEquals("城市发展论坛", shadowOf(notice).getContentTitle().toString());
        Intent opens = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals(LivingListItemDetailActivity.class.getName(), opens.getComponent().getClassName());
        SeeLiving live = (SeeLiving) opens.getSerializableExtra("seeLiving");
        assertEquals("20001 201", live.fileId + " " + live.linkID);
        // A second click clears the reminder, restores the label and leaves no alarm scheduled.
        button.performClick();
        assertEquals("开播提醒", button.getText().toString());
        assertFalse(ReminderHelper.checkReminder(a, 20001));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void shareOpensTheChooserWithTheTitleAndLinkAndCountsTheShare() {
        LivingListItemDetailActivity a = open("20001", "201", "城市发展论坛");
        tap(a, R.id.see_list_item_detail_share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The shared text is the description, a newline, the title, a space, and a link built from
        // columnServer and file id 20001.
        assertEquals("论坛邀请专家畅谈城市未来。\n城市发展论坛 " + app.columnServer + "news_detail?newsid=20001", text);
        // The share is counted when the server records an event with type "3" and id 20001; the
        // wait covers a request that finishes after the chooser starts.
        waitFor(() -> server.live.events.stream().anyMatch(e -> "3".equals(e.get("type")) && "20001".equals(e.get("id"))));
    }

    @Test
    @Config(qualifiers = "mcc005")
    public void liveItemOpensAsPicturesAndTextWhenVideoIsOff() {
        // Under mcc005, row 3 opens LivingPicListItemDetailActivity instead of
        // LivingListItemDetailActivity.
        Intent intent = tapRow(liveList(), 3);
        assertEquals(LivingPicListItemDetailActivity.class.getName(), intent.getComponent().getClassName());
        LivingPicListItemDetailActivity a = Robolectric.buildActivity(LivingPicListItemDetailActivity.class, intent).setup().get();
        // The wait on the description makes sure the item has loaded before its title and the
        // first post in living_pic_content are checked.
        waitFor(() -> text(a, R.id.tv_living_pic_des).equals("新年音乐会现场直播。"));
        assertEquals("新年音乐会", text(a, R.id.tv_living_pic_title));
        Fragment posts = a.getSupportFragmentManager().findFragmentById(R.id.living_pic_content);
        assertEquals("第一首曲目开始。", rowText(posts, 0));
    }
}
