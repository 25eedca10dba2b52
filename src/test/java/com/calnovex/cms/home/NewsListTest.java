/*
 * Robolectric tests of the article lists under the news tab: the sub-column pages, one row view
 * type per kind of article, loading the next page at the end of a list, the back-to-top label on
 * tab 0, and a column unhidden on the server. The helpers find the list fragment the news pager
 * shows, wait for its rows, and read a title from a freshly built row.
 */
package com.calnovex.cms.home;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.cms.TestServer;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.newsFragments.NewsColumnListFragment;
import com.calnovex.cms.home.ui.newsFragments.NewsViewPagerFragment;
import com.tianjiaoyun.news.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.calnovex.cms.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {
    @Before
    public void setUp() {
        TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.finish();
    }

    static NewsColumnListFragment currentList(HomeActivity activity) {
        // The pager fragment has tag "7". Its current page and that page's view appear only after
        // the columns load, hence the wait on both.
        NewsViewPagerFragment pager = (NewsViewPagerFragment) activity.getSupportFragmentManager().findFragmentByTag("7");
        waitFor(() -> pager.getCurrentShowFragment() != null && pager.getCurrentShowFragment().getView() != null);
        return (NewsColumnListFragment) pager.getCurrentShowFragment();
    }

    public static ListView listOf(NewsColumnListFragment fragment) {
        ListView list = fragment.getView().findViewById(R.id.news_column_list);
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    public static String titleAt(ListView list, int position) {
        // A null convertView makes the adapter build a new row each time, so the title comes from
        // the adapter's data rather than a reused view.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_news_item_title)).getText().toString();
    }

    @Test
    public void newsTabShowsSubColumnTabsAndTheirLists() {
        HomeActivity activity = HomeActivityTest.launch(new Intent());
        ListView first = listOf(currentList(activity));
        assertEquals("要闻第25条", titleAt(first, 0));
        ViewPager pager = activity.getSupportFragmentManager().findFragmentByTag("7").getView().findViewById(R.id.news_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("本地", pager.getAdapter().getPageTitle(1));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        NewsColumnListFragment local = currentList(activity);
        // Page 1, titled 本地, is backed by column 72.
        assertEquals(72, local.currentColumn.columnId);
        listOf(local);
    }

    public static ListView localList(HomeActivity activity) {
        ViewPager pager = activity.getSupportFragmentManager().findFragmentByTag("7").getView().findViewById(R.id.news_viewpager);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        ListView list = listOf(currentList(activity));
        // Row 1 is the sub-column grid, type 16 in everyKindOfArticleHasItsRow. Waiting until it
        // has that type keeps callers from reading the list before that row is in place.
        waitFor(() -> list.getAdapter().getItemViewType(1) == 16);
        return list;
    }

    @Test
    public void everyKindOfArticleHasItsRow() {
        ListView list = localList(HomeActivityTest.launch(new Intent()));
        android.widget.ListAdapter adapter = list.getAdapter();
        // header carousel, sub-column grid, ad, picture, three pictures, gallery, big picture,
        // video, live, activity, vote, special, link
        int[] expected = {0, 16, 8, 1, 1, 2, 9, 3, 6, 7, 7, 4, 5};
        int[] types = new int[adapter.getCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        org.junit.Assert.assertArrayEquals(expected, types);
        assertEquals("广告位", titleAt(list, 2));
        assertEquals("三图新闻", ((TextView) adapter.getView(4, null, list).findViewById(R.id.tv_news_item_title_1)).getText().toString());
        View activityRow = adapter.getView(9, null, list);
        assertEquals("进行中", ((TextView) activityRow.findViewById(R.id.tv_news_item_type)).getText().toString());
        View voteRow = adapter.getView(10, null, list);
        assertEquals("投票已结束", ((TextView) voteRow.findViewById(R.id.tv_news_item_type)).getText().toString());
        View carousel = adapter.getView(0, null, list);
        // The carousel row is a ViewGroup whose second child is the TextView with the top
        // headline.
        assertEquals("置顶头条", ((TextView) ((android.view.ViewGroup) carousel).getChildAt(1)).getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOnce() {
        ListView list = listOf(currentList(HomeActivityTest.launch(new Intent())));
        // The first page gives 20 rows; selecting the last one, position 19, loads the next page,
        // for 25 in all.
        assertEquals(20, list.getAdapter().getCount());
        list.setSelection(19);
        waitFor(() -> list.getAdapter().getCount() == 25);
        // Selecting the new last row, position 24, and idling loads nothing more, so the count
        // stays 25.
        list.setSelection(24);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, list.getAdapter().getCount());
        java.util.Set<String> titles = new java.util.HashSet<>();
        for (int i = 0; i < 25; i++) {
            titles.add(titleAt(list, i));
        }
        // A set of 25 distinct titles shows that no row repeats, as rows would if a page were
        // added twice.
        assertEquals(25, titles.size());
    }

    @Test
    public void scrolledListTurnsTabZeroIntoBackToTop() {
        HomeActivity activity = HomeActivityTest.launch(new Intent());
        ListView list = listOf(currentList(activity));
        list.setSelection(10);
        shadowOf(Looper.getMainLooper()).idle();
        // With the list scrolled to row 10, tab 0 reads 返回顶部; tapping it scrolls back to row 0 and
        // puts 新闻 back.
        assertEquals("返回顶部", activity.arrayListImageViewIcon.get(0).getText().toString());
        HomeActivityTest.tapTab(activity, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list.getFirstVisiblePosition());
        assertEquals("新闻", activity.arrayListImageViewIcon.get(0).getText().toString());
    }

    @Test
    public void recommendTabListsItsColumn() {
        // Column 66 is set visible on the server before launch, which gives a sixth tab at index 5
        // whose fragment is tagged "66".
        TestServer.start().cms.column(66).addProperty("isHide", 0);
        HomeActivity activity = HomeActivityTest.launch(new Intent());
        HomeActivityTest.tapTab(activity, 5);
        NewsColumnListFragment fragment = (NewsColumnListFragment) activity.getSupportFragmentManager().findFragmentByTag("66");
        waitFor(() -> fragment.getView() != null);
        assertEquals("推荐阅读三", titleAt(listOf(fragment), 0));
    }
}
