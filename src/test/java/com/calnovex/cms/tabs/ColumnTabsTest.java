/*
 * Robolectric tests of the tabs that HomeActivity adds for further column styles: subscribe,
 * political, ask, topic and jianwu. They also cover the detail screens these tabs open, whether
 * from a tap or from a push Intent. Every test starts its own server through launchWith or
 * TestServer.start, and tearDown finishes it. The helpers wait for asynchronous list loading and
 * then read rows from freshly built adapter views. started drains the started-activity queue to
 * find one class, and shows builds that screen and checks its title bar, head row, first row and
 * back button.
 */
package com.calnovex.cms.tabs;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.cms.TestServer;
import com.calnovex.cms.askbarPlus.ui.AskBarPlusDetailActivity;
import com.calnovex.cms.home.HomeActivityTest;
import com.calnovex.cms.home.NewsListTest;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.newsFragments.NewsColumnListFragment;
import com.calnovex.cms.home.ui.newsFragments.NewsViewPagerFragment;
import com.calnovex.cms.standin.StandInServer;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.calnovex.cms.topicPlus.ui.TopicDetailActivity;
import com.calnovex.cms.widget.tabSlideLayout.TabSlideLayout;
import com.tianjiaoyun.news.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.calnovex.cms.TestServer.waitFor;
import static com.calnovex.cms.home.HomeActivityTest.shown;
import static com.calnovex.cms.home.HomeActivityTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The tabs of the other column styles: each hidden root column is shown as tab 5, 6, ... */
@RunWith(RobolectricTestRunner.class)
public class ColumnTabsTest {
    @org.junit.After
    public void tearDown() {
        TestServer.finish();
    }

    private static HomeActivity launchWith(int... columnIds) {
        StandInServer server = TestServer.start();
        for (int id : columnIds) {
            // Unhiding these columns turns them into tabs. In these tests the first id listed
            // shows as tab 5 and the second as tab 6.
            server.cms.column(id).addProperty("isHide", 0);
        }
        return HomeActivityTest.launch(new Intent());
    }

    private static ListView listOf(Fragment fragment) {
        // The fragment's view may not exist yet right after the tab is picked. The list is looked
        // up only once the view does exist, and it is returned only once it has rows.
        waitFor(() -> fragment.getView() != null);
        ListView list = fragment.getView().findViewById(R.id.news_column_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static String text(ListView list, int position) {
        // Rows here use the platform's text1 id. Building a fresh view for the position lets any
        // row be read, whether or not it is laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    /** The title in the head of a detail list, once it is loaded. */
    private static String head(ListView list) {
        TextView title = list.getAdapter().getView(0, null, list).findViewById(R.id.plus_detail_title);
        // The head row can already exist while its title is still empty, so the title is polled
        // until it has text.
        waitFor(() -> title.getText().length() > 0);
        return title.getText().toString();
    }

    private static Intent started(Activity activity, Class<?> target) {
        Intent started;
        // Each call consumes one started Intent, so any activities of other classes started before
        // the target are discarded. When the queue runs out, fail throws, and the return null
        // after it is never reached.
        while ((started = shadowOf(activity).getNextStartedActivity()) != null) {
            if (started.getComponent().getClassName().equals(target.getName())) {
                return started;
            }
        }
        fail("not started: " + target.getSimpleName());
        return null;
    }

    /** Starts the screen the activity started and checks its title bar, head and first row, and its back control. */
    private static void shows(Activity from, Class<? extends Activity> screen, String barTitle, String title, String firstRow) {
        Activity detail = Robolectric.buildActivity(screen, started(from, screen)).setup().get();
        assertEquals(barTitle, ((TextView) detail.findViewById(R.id.tv_home_title)).getText().toString());
        ListView list = detail.findViewById(R.id.news_column_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        assertEquals(title, head(list));
        assertEquals(firstRow, text(list, 1));
        // The back control should finish the detail screen; isFinishing confirms this without
        // destroying the activity.
        detail.findViewById(R.id.img_left_navagation_back).performClick();
        assertTrue(detail.isFinishing());
    }

    /** The pager of the tab: its sub-column tabs in the toolbar and the first one's articles. */
    private static void showsPager(HomeActivity activity, String columnId, int tab, String... texts) {
        NewsViewPagerFragment pager = (NewsViewPagerFragment) shown(activity, columnId);
        waitFor(() -> pager.getCurrentShowFragment() != null);
        // The sub-column tab bar is looked up by column id and tab index. Its first child holds
        // one TextView per sub-column.
        TabSlideLayout bar = activity.getTabSlideLayout(columnId, tab);
        waitFor(bar::isShown);
        LinearLayout tabs = (LinearLayout) bar.getChildAt(0);
        assertEquals(texts[0], ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals(texts[1], ((TextView) tabs.getChildAt(1)).getText().toString());
        NewsColumnListFragment list = (NewsColumnListFragment) pager.getCurrentShowFragment();
        // texts holds the two tab labels first and then the title of the first article shown on
        // the current page.
        assertEquals(texts[2], NewsListTest.titleAt(listOf(list), 0));
    }

    @Test
    public void subscribeListsItsSubColumnsAndATapOpensOnesArticles() {
        HomeActivity activity = launchWith(50);
        tapTab(activity, 5);
        ListView list = listOf(shown(activity, "50"));
        // The subscribe tab lists two sub-columns. Tapping position 1 opens the column list with
        // id 602.
        assertEquals(2, list.getCount());
        assertEquals("法治频道", text(list, 0));
        list.performItemClick(null, 1, 0);
        assertEquals("602", started(activity, AllColumnDetailsListActivity.class).getStringExtra("SubscribeColumnID"));
    }

    @Test
    public void politicalShowsItsSubColumnsAndTheirArticles() {
        HomeActivity activity = launchWith(6);
        tapTab(activity, 5);
        showsPager(activity, "6", 5, "政务动态", "政策解读", "政务动态第2条");
    }

    @Test
    public void askListsItsTopicsAndATapOrAPushShowsOneWithItsQuestions() {
        HomeActivity activity = launchWith(60);
        tapTab(activity, 5);
        ListView list = listOf(shown(activity, "60"));
        // The ask column lists 12 topics, and tapping the first one opens its detail.
        assertEquals(12, list.getCount());
        list.performItemClick(null, 0, 0);
        shows(activity, AskBarPlusDetailActivity.class, "问答：社保缴费", "问答：社保缴费", "社保可以在手机上缴吗？");
        // A push Intent carries getuiData JSON with a type (ty 9 for ask), an id (aid) and a title
        // (ti). The bar then shows ti, "问答", while the head still shows the full topic title.
        Intent push = new Intent().putExtra("isFromGeTui", true).putExtra("getuiData", "{\"ty\":9,\"aid\":3101,\"ti\":\"问答\"}");
        shows(HomeActivityTest.launch(push), AskBarPlusDetailActivity.class, "问答", "问答：社保缴费", "社保可以在手机上缴吗？");
    }

    @Test
    public void topicTabsListTopicsShowOneWithItsDiscussionsAndTheColumnsTopic() {
        HomeActivity activity = launchWith(61, 62);
        tapTab(activity, 5);
        ListView list = listOf(shown(activity, "61"));
        assertEquals("话题：老旧小区改造", text(list, 1));
        list.performItemClick(null, 0, 0);
        shows(activity, TopicDetailActivity.class, "话题：城市公园建设", "话题：城市公园建设", "希望多一些健身步道。");
        // Push type 103 opens a topic detail. The bar shows ti while the head and first row match
        // the detail opened by a tap.
        Intent push = new Intent().putExtra("isFromGeTui", true).putExtra("getuiData", "{\"ty\":103,\"aid\":3201,\"ti\":\"话题\"}");
        shows(HomeActivityTest.launch(push), TopicDetailActivity.class, "话题", "话题：城市公园建设", "希望多一些健身步道。");

        tapTab(activity, 6);
        // The second topic column shows one topic's detail straight away, so row 0 is its head and
        // row 1 its first discussion.
        ListView detail = listOf(shown(activity, "62"));
        assertEquals("话题：冬季供暖", head(detail));
        assertEquals("室温达标，很暖和。", text(detail, 1));
    }

    @Test
    public void jianwuTabsShowTheirSubColumnTabsAndLists() {
        HomeActivity activity = launchWith(63, 64);
        tapTab(activity, 5);
        showsPager(activity, "63", 5, "检务动态", "案件信息", "检务动态第2条");
        tapTab(activity, 6);
        showsPager(activity, "64", 6, "控告申诉", "律师服务", "控告申诉第2条");
    }

    @Test
    public void tappingTheCurrentListTabAgainScrollsItsListToTheTop() {
        HomeActivity activity = launchWith(60);
        tapTab(activity, 5);
        ListView list = listOf(shown(activity, "60"));
        list.setSelection(8);
        // Running the main looper lays the list out at the selection, so the first visible
        // position has really moved before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getFirstVisiblePosition() > 0);
        tapTab(activity, 5);
        assertEquals(0, list.getFirstVisiblePosition());
    }

    @Test
    public void aDetailThatTheServerDoesNotHaveShowsTheNetworkError() {
        TestServer.start();
        // The server has no detail with id 9999, and the screen reports this with the network
        // error toast.
        Intent intent = new Intent().putExtra("news_id", 9999);
        Robolectric.buildActivity(TopicDetailActivity.class, intent).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }
}
