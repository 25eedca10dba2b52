package com.calnovex.cms.newsdetail;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.cms.TestServer;
import com.calnovex.cms.askbarPlus.ui.AskBarPlusDetailActivity;
import com.calnovex.cms.common.reminder.ReminderHelper;
import com.calnovex.cms.home.HomeActivityTest;
import com.calnovex.cms.home.NewsListTest;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.WebViewActivity;
import com.calnovex.cms.home.ui.adapter.NewsAdapter;
import com.calnovex.cms.search.ui.SearchNewsActivity;
import com.calnovex.cms.standin.StandInServer;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.calnovex.cms.subscription.ui.WebViewTJHActivity;
import com.calnovex.cms.web.WebPagesTest;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rows of 新闻 > 本地 (see NewsListTest.everyKindOfArticleHasItsRow) and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreensTest {
    private StandInServer server;
    private HomeActivity home;
    /**
     * Null until showLocalList runs; tapRow calls it on first use, so a test can begin with any
     * row.
     */
    private ListView list;

    @Before
    public void setUp() {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.finish();
    }

    private void showLocalList() {
        home = HomeActivityTest.launch(new Intent());
        list = NewsListTest.localList(home);
    }

    /** Taps a row of the local list and returns the intent it started. */
    private Intent tapRow(int row) {
        if (list == null) {
            showLocalList();
        }
        // Builds a fresh row view and clicks it; the activity the click starts is recorded by
        // Robolectric instead of launched.
        list.getAdapter().getView(row, null, list).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // Fails at once when the intent targets a different activity than the test expects.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        // Trimmed so whitespace around the bound text does not break the equality checks.
        return ((TextView) activity.findViewById(id)).getText().toString().trim();
    }

    private static String loadedUrl(Activity activity) {
        // The web view is found inside the number_bao container through WebPagesTest.x5In, and its
        // shadow reports the last URL loaded.
        return shadowOf(WebPagesTest.x5In(activity.findViewById(R.id.number_bao))).getLastLoadedUrl();
    }

    @Test
    public void newsRowShowsTheArticleAndItsTitleTurnsGrey() {
        Intent intent = tapRow(3);
        // The article id of row 3 travels as the int extra news_id.
        assertEquals(2010, intent.getIntExtra("news_id", 0));
        NewsDetailService.NewsDetailActivity detail = open(NewsDetailService.NewsDetailActivity.class, intent);
        // The article loads asynchronously, so the test waits for a non-empty body before reading
        // title and source.
        waitFor(() -> !text(detail, R.id.news_detail_content).isEmpty());
        assertEquals("带图新闻", text(detail, R.id.news_detail_title));
        assertEquals("本地台", text(detail, R.id.news_detail_source));
        assertEquals("带图新闻的正文。", text(detail, R.id.news_detail_content));
        // Row 3 is bound again after the visit; its title must now use the dark_gray colour.
        TextView title = list.getAdapter().getView(3, null, list).findViewById(R.id.tv_news_item_title);
        assertEquals(home.getResources().getColor(R.color.dark_gray), title.getCurrentTextColor());
    }

    @Test
    public void homeExtrasOpenTheArticleByAid() {
        // Extras in the home-screen form give a string aid instead of news_id; aid 1002 must load
        // the article titled 要闻第2条.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailService.NewsDetailActivity.class)
                .putExtra("aid", "1002").putExtra("type", "0").putExtra("title", "要闻");
        NewsDetailService.NewsDetailActivity detail = open(NewsDetailService.NewsDetailActivity.class, intent);
        waitFor(() -> !text(detail, R.id.news_detail_title).isEmpty());
        assertEquals("要闻第2条", text(detail, R.id.news_detail_title));
    }

    @Test
    public void galleryRowPagesThroughItsPictures() {
        ImageViewActivity gallery = open(ImageViewActivity.class, tapRow(5));
        ViewPager pager = gallery.findViewById(R.id.image_view_pager);
        // The pager gets its adapter only after the gallery data has loaded.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // The counter is one-based: page index 2 of 3 shows 3/3.
        assertEquals("1/3", text(gallery, R.id.image_view_count));
        pager.setCurrentItem(2);
        assertEquals("3/3", text(gallery, R.id.image_view_count));
        TextView title = list.getAdapter().getView(5, null, list).findViewById(R.id.tv_news_item_title);
        assertEquals(home.getResources().getColor(R.color.dark_gray), title.getCurrentTextColor());
    }

    private ListView specialList() {
        // Row 11 is the special row; its column id travels as the string extra linkID.
        Intent intent = tapRow(11);
        assertEquals("4002", intent.getStringExtra("linkID"));
        NewsSpecialActivity special = open(NewsSpecialActivity.class, intent);
        assertEquals("专题报道", text(special, R.id.tv_home_title));
        ListView articles = special.findViewById(R.id.news_column_list);
        // Waits for exactly two articles, the ones the two tests below read.
        waitFor(() -> articles.getAdapter().getCount() == 2);
        return articles;
    }

    @Test
    public void specialRowListsTheArticlesOfItsColumn() {
        ListView articles = specialList();
        assertEquals("专题问答", NewsListTest.titleAt(articles, 0));
        assertEquals("专题之一", NewsListTest.titleAt(articles, 1));
    }

    @Test
    public void askRowOpensTheAskScreen() {
        ListView articles = specialList();
        articles.getAdapter().getView(0, null, articles).performClick();
        // The ask screen is started by the special screen, which is the list's context.
        Intent ask = shadowOf((Activity) articles.getContext()).getNextStartedActivity();
        assertEquals(AskBarPlusDetailActivity.class.getName(), ask.getComponent().getClassName());
        assertEquals(5002, ask.getIntExtra("news_id", 0));
    }

    @Test
    public void linkAndAdRowsShowTheirPages() {
        String guide = server.url() + "/files/guide.html";
        Intent link = tapRow(12);
        assertEquals(guide, loadedUrl(open(LinkAndAdvDetailService.LinkNewsDetailActivity.class, link)));
        // Both the link row and the ad row open LinkNewsDetailActivity and load the same guide
        // page; the ad row also sets article_type to 8.
        Intent ad = tapRow(2);
        assertEquals("8", ad.getStringExtra("article_type"));
        assertEquals(guide, loadedUrl(open(LinkAndAdvDetailService.LinkNewsDetailActivity.class, ad)));
    }

    @Test
    public void linkScreenWithOnlyTheIdReadsTheLinkFromTheArticle() {
        // Only news_id and article_type are given, no URL, so the screen must fetch article 2001
        // to get its link and title.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), LinkAndAdvDetailService.LinkNewsDetailActivity.class)
                .putExtra("news_id", 2001).putExtra("article_type", "3");
        LinkAndAdvDetailService.LinkNewsDetailActivity page = open(LinkAndAdvDetailService.LinkNewsDetailActivity.class, push);
        // Waits for the web view to be added to number_bao before reading the loaded URL.
        waitFor(() -> ((ViewGroup) page.findViewById(R.id.number_bao)).getChildCount() > 0);
        assertEquals(server.url() + "/files/guide.html", loadedUrl(page));
        assertEquals("外链文章", text(page, R.id.tv_home_title));
    }

    @Test
    public void startupAdShowsItsPage() {
        // This screen takes its URL and title straight from the extras.
        Intent ad = new Intent(RuntimeEnvironment.getApplication(), LinkWebViewActivity.class)
                .putExtra("url", server.url() + "/guide.html").putExtra("title", "广告");
        assertEquals(server.url() + "/guide.html", loadedUrl(open(LinkWebViewActivity.class, ad)));
    }

    /**
     * Runs under the resource qualifier mcc004, with which row 8 shows the live reminder label.
     */
    @Test
    @Config(qualifiers = "mcc004")
    public void reminderTapSetsThenRemovesTheAlarm() throws Exception {
        showLocalList();
        View row = list.getAdapter().getView(8, null, list);
        TextView reminder = row.findViewById(R.id.tv_news_living_reminder);
        assertEquals(View.VISIBLE, reminder.getVisibility());
        assertEquals("提醒我", reminder.getText().toString());
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);

        reminder.performClick();
        assertEquals("已设提醒", reminder.getText().toString());
        assertTrue(ReminderHelper.checkReminder(home, 2005));
        // The alarm must fire 120000 ms, that is two minutes, before the start time 2099-01-01
        // 10:00, parsed here in the default time zone.
        long start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse("2099-01-01 10:00").getTime();
        assertEquals(start - 120000, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);

        // A second tap turns it off: the label reverts, the reminder for 2005 is gone and no alarm
        // remains scheduled.
        reminder.performClick();
        assertEquals("提醒我", reminder.getText().toString());
        assertFalse(ReminderHelper.checkReminder(home, 2005));
        assertNull(shadowOf(alarms).getNextScheduledAlarm());
    }

    @Test
    public void subColumnGridLinksOpenTheirScreens() {
        showLocalList();
        // Row 1 holds a grid of sub-column cells; the first four are clicked in turn and the
        // intent each one starts is kept.
        GridView grid = list.getAdapter().getView(1, null, list).findViewById(R.id.top_gridview);
        ListAdapter cells = grid.getAdapter();
        Intent[] started = new Intent[4];
        for (int i = 0; i < 4; i++) {
            cells.getView(i, null, grid).findViewById(R.id.gridview_linearlayout).performClick();
            started[i] = shadowOf(home).getNextStartedActivity();
        }
        // Cell 0 is checked only by its column id, cells 1 and 2 are opened and their contents
        // read, and cell 3 must start WebViewActivity with the guide URL as an extra.
        assertEquals("721", started[0].getStringExtra("SubscribeColumnID"));
        AllColumnDetailsListActivity column = open(AllColumnDetailsListActivity.class, started[1]);
        ListView articles = column.findViewById(R.id.news_column_list);
        waitFor(() -> articles.getAdapter().getCount() > 0);
        assertEquals("要闻第25条", NewsListTest.titleAt(articles, 0));
        assertEquals(server.url() + "/files/tjh.html", loadedUrl(open(WebViewTJHActivity.class, started[2])));
        assertEquals(WebViewActivity.class.getName(), started[3].getComponent().getClassName());
        assertEquals(server.url() + "/files/guide.html", started[3].getStringExtra("url"));
    }

    @Test
    public void searchListsTheMatchingArticles() {
        home = HomeActivityTest.launch(new Intent());
        home.findViewById(R.id.iv_home_title).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The title icon opens search scoped to columnId "0".
        assertEquals("0", intent.getStringExtra("columnId"));
        SearchNewsActivity search = open(SearchNewsActivity.class, intent);
        ListView found = search.findViewById(R.id.search_news_list);
        TextView keyword = search.findViewById(R.id.et_search_keyword);
        keyword.setText("置顶");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> found.getAdapter().getCount() == 2);
        assertEquals("置顶头条", NewsListTest.titleAt(found, 0));
        assertEquals("置顶要事", NewsListTest.titleAt(found, 1));
        keyword.setText("无此内容");
        // The second search goes through the keyboard search action instead of the button, and its
        // empty result must clear the two earlier rows.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> found.getAdapter().getCount() == 0);
    }

    /** The search screen's list after a search for the keyword. */
    private static ListView searchFor(String keyword) {
        SearchNewsActivity search = Robolectric.buildActivity(SearchNewsActivity.class).setup().get();
        ListView found = search.findViewById(R.id.search_news_list);
        ((TextView) search.findViewById(R.id.et_search_keyword)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        // Waits for at least one row, so callers must pass a keyword that matches something.
        waitFor(() -> found.getAdapter().getCount() > 0);
        return found;
    }

    /**
     * Under the qualifier mcc008 the first result row must show the right picture frame and hide
     * the left one.
     */
    @Test
    @Config(qualifiers = "mcc008")
    public void searchRowsPutTheirPictureOnTheConfiguredSide() {
        ListView found = searchFor("置顶");
        View row = found.getAdapter().getView(0, null, found);
        assertEquals(View.VISIBLE, row.findViewById(R.id.fl_news_list_nomal_right_image).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.fl_news_list_nomal_left_image).getVisibility());
    }

    /**
     * Builds a row map with the keys the adapter reads; extra key-value pairs come as alternating
     * varargs, so an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static java.util.HashMap<String, String> row(String title, String type, String bigPic, String... more) {
        java.util.HashMap<String, String> row = new java.util.HashMap<>();
        row.put("fileID", "1");
        row.put("title", title);
        row.put("articleType", type);
        row.put("bigPic", bigPic);
        row.put("pic1", "/files/photo1.png");
        for (int i = 0; i < more.length; i += 2) {
            row.put(more[i], more[i + 1]);
        }
        return row;
    }

    @Test
    public void rowsWithoutBigPicOrStartTimesBindAsPlainRows() {
        ListView found = searchFor("置顶");
        NewsAdapter adapter = (NewsAdapter) found.getAdapter();
        // Replaces the search results with hand-made rows: bigPic 1, empty bigPic, article type 7
        // without times, and type 3 with vote start and end times.
        adapter.setNewsDataList(new java.util.ArrayList<>(java.util.Arrays.asList(
                row("大图", "0", "1"),
                row("小图", "0", ""),
                row("活动", "7", ""),
                row("投票", "3", null, "投票开始时间", "2020-01-01 10:00", "投票结束时间", "2099-01-01 12:00"))));
        String[] titles = {"大图", "小图", "活动", "投票"};
        int[] types = new int[4];
        for (int i = 0; i < 4; i++) {
            types[i] = adapter.getItemViewType(i);
            // Each row must bind without throwing and show its own title, whatever view type it
            // gets.
            View bound = adapter.getView(i, null, found);
            assertEquals(titles[i], ((TextView) bound.findViewById(R.id.tv_news_item_title)).getText().toString());
        }
        // Pins the view type of each row in order: the rows with bigPic 1 and with an empty bigPic
        // get different types, and the last two rows share one type.
        org.junit.Assert.assertArrayEquals(new int[]{9, 1, 7, 7}, types);
    }
}
