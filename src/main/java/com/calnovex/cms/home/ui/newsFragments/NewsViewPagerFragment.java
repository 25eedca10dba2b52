/*
 * Builds a pager of sub-column pages for one parent column. initViewsAndEvents takes the chosen
 * sub-columns from the cache or, failing that, from the server. showColumns turns them into one
 * page each and binds the tab strip right away or, if the fragment is hidden, on its next showing.
 * ShowOrHideSubscribePopWindown fills the custom-columns panel, whose lower-grid taps save to the
 * cache. setCustmerColumnDismiss rebuilds the pages from the cache when a change was reported.
 */
package com.calnovex.cms.home.ui.newsFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calnovex.cms.askbarPlus.ui.AskBarPlusColumnListFragment;
import com.calnovex.cms.base.BaseFragment;
import com.calnovex.cms.bean.ExchangeColumnBean;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.digital.epaper.ui.EpaperFragment;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.ui.HomeActivity;
import com.calnovex.cms.home.ui.adapter.CustomAboveColumnAdapter;
import com.calnovex.cms.home.ui.adapter.CustomUnderColumnAdapter;
import com.calnovex.cms.topicPlus.ui.TopicPlusColumnDetailFragment;
import com.calnovex.cms.topicPlus.ui.TopicPlusColumnListFragment;
import com.calnovex.cms.welcome.beans.ColumnsResponse;
import com.calnovex.cms.widget.tabSlideLayout.TabSlideLayout;
import com.calnovex.cms.welcome.model.WelcomeService;
import com.tianjiaoyun.news.R;

import java.util.ArrayList;

/**
 * A tab of sub-columns (arguments thisAttID, theParentColumnName, currentIndex): the chosen
 * sub-columns as tabs in HomeActivity's toolbar, each with its page in a ViewPager. The chosen and
 * the other sub-columns are kept in ACache ("cache_selected_columns_" / "cache_unselected_columns_"
 * + this column's id); at first they are the sub-columns with isHide 0 and those with isHide 1.
 */
public class NewsViewPagerFragment extends BaseFragment {
    /** Set when a list row opened an article. */
    public static boolean isClickNewDetail;
    /**
     * Read from the thisAttID argument; it ends both ACache keys and names this tab's sub-column
     * bar in HomeActivity.
     */
    public int theParentColumnId;
    /**
     * Read from the currentIndex argument and passed with the id to getTabSlideLayout.
     */
    private int currentIndex;
    private ViewPager viewPager;
    /**
     * chosenColumns and pages run in parallel: page i shows column i and takes its tab title from
     * it, so showColumns always rebuilds the two together.
     */
    private ArrayList<NewColumn> chosenColumns = new ArrayList<>();
    private ArrayList<Fragment> pages = new ArrayList<>();
    /**
     * Set by the panel's callbacks; setCustmerColumnDismiss rebuilds the pages only when it is
     * true, and resets it.
     */
    private boolean columnsChanged;
    /**
     * True when showColumns ran while this fragment was hidden; onUserVisible then binds the tabs
     * and clears it.
     */
    private boolean tabsPending;

    @Override
    protected void getBundleExtras(Bundle extras) {
        theParentColumnId = extras.getInt("thisAttID");
        currentIndex = extras.getInt("currentIndex");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_viewpager_fragment;
    }

    /**
     * A cached chosen list wins and no request is made, so the server's sub-columns are fetched
     * only when nothing is cached yet for this id.
     */
    @Override
    protected void initViewsAndEvents() {
        viewPager = (ViewPager) getView().findViewById(R.id.news_viewpager);
        ColumnsResponse chosen = cached("cache_selected_columns_");
        if (chosen != null && chosen.columns != null) {
            showColumns(chosen.columns);
            return;
        }
        WelcomeService.getInstance().loadAllColumns("" + theParentColumnId, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                ColumnsResponse response = ColumnsResponse.objectFromData(result);
                // A null getActivity() means the fragment is no longer attached, so the reply is
                // dropped without saving.
                if (response == null || response.columns == null || getActivity() == null) {
                    return;
                }
                ColumnsResponse shown = new ColumnsResponse();
                shown.columns = new ArrayList<>();
                ColumnsResponse others = new ColumnsResponse();
                others.columns = new ArrayList<>();
                // Splits by isHide: 0 goes to the tabs and any other value to the others list.
                // Both lists are saved before the tabs are shown.
                for (NewColumn column : response.columns) {
                    (column.isHide == 0 ? shown : others).columns.add(column);
                }
                save(shown.columns, others.columns);
                showColumns(shown.columns);
            }

            @Override
            public void onFail(String result) {
            }
        });
    }

    private ColumnsResponse cached(String key) {
        // The key joins the prefix and the id, e.g. cache_selected_columns_12 for column 12; a
        // missing entry gives null.
        return (ColumnsResponse) WelcomeService.getInstance().mCache.getAsObject(key + theParentColumnId);
    }

    private void save(ArrayList<NewColumn> chosen, ArrayList<NewColumn> others) {
        ColumnsResponse selected = new ColumnsResponse();
        // Each saved ColumnsResponse gets its own copy of the list, not the caller's list.
        selected.columns = new ArrayList<>(chosen);
        ColumnsResponse unselected = new ColumnsResponse();
        unselected.columns = new ArrayList<>(others);
        WelcomeService.getInstance().mCache.put("cache_selected_columns_" + theParentColumnId, selected);
        WelcomeService.getInstance().mCache.put("cache_unselected_columns_" + theParentColumnId, unselected);
    }

    /** One page per column, chosen by its style; the tabs follow the pager. */
    private void showColumns(ArrayList<NewColumn> columns) {
        // Copies the given list, so later edits to the caller's list don't change the tabs. Every
        // page is built now, not when it is first shown.
        chosenColumns = new ArrayList<>(columns);
        pages = new ArrayList<>();
        for (NewColumn column : chosenColumns) {
            pages.add(pageFor(column));
        }
        // A new adapter on each call. getItem returns the prebuilt fragments from pages, and
        // POSITION_NONE makes ViewPager treat every page as changed when the adapter reports a
        // data change.
        viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return chosenColumns.get(position).columnName;
            }

            @Override
            public int getItemPosition(Object object) {
                return PagerAdapter.POSITION_NONE;
            }
        });
        // A tab that is hidden by now (another bottom tab was tapped while it loaded) puts its tabs
        // into the toolbar only when it is shown again, so it doesn't take the shown tab's place.
        tabsPending = isHidden();
        if (!tabsPending) {
            showTabs();
        }
    }

    private void showTabs() {
        TabSlideLayout tabs;
        // Inside HomeActivity the tabs live in its toolbar, keyed by this column's id and
        // currentIndex; under any other host, the layout's own main_tab_layout is made visible.
        if (getActivity() instanceof HomeActivity) {
            tabs = ((HomeActivity) getActivity()).getTabSlideLayout("" + theParentColumnId, currentIndex);
        } else {
            tabs = (TabSlideLayout) getView().findViewById(R.id.main_tab_layout);
            tabs.setVisibility(View.VISIBLE);
        }
        tabs.setViewPager(viewPager);
    }

    private Fragment pageFor(NewColumn column) {
        Bundle args = new Bundle();
        args.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(column));
        Fragment page;
        // Styles match exactly; any other value, null included, gives a NewsColumnListFragment.
        if ("读报".equals(column.columnStyle)) {
            page = new EpaperFragment();
        } else if ("问答+".equals(column.columnStyle)) {
            page = new AskBarPlusColumnListFragment();
        } else if ("话题+".equals(column.columnStyle)) {
            page = new TopicPlusColumnListFragment();
        } else if ("话题详情".equals(column.columnStyle)) {
            page = new TopicPlusColumnDetailFragment();
        } else {
            NewsColumnListFragment list = new NewsColumnListFragment();
            // The list page also gets the id directly, before setArguments; its own column
            // argument later replaces that Column when present.
            list.setThisColumnID(column.columnID);
            page = list;
        }
        page.setArguments(args);
        return page;
    }

    public Fragment getCurrentShowFragment() {
        // Returns null before the first columns are shown or when there are none.
        return viewPager == null || pages.isEmpty() ? null : pages.get(viewPager.getCurrentItem());
    }

    public void setCurrentPosition(int position) {
        // Needs viewPager, so it is only valid after initViewsAndEvents.
        viewPager.setCurrentItem(position);
    }

    /** Fills HomeActivity's custom-columns panel: the chosen columns above, the others below. */
    public void ShowOrHideSubscribePopWindown() {
        // Needs a HomeActivity host, or the cast fails. With no cached others list, the lower grid
        // starts empty.
        final HomeActivity home = (HomeActivity) getActivity();
        ColumnsResponse others = cached("cache_unselected_columns_");
        final ArrayList<NewColumn> otherColumns = others == null ? new ArrayList<NewColumn>() : others.columns;
        home.underColumnAdapter = new CustomUnderColumnAdapter(home);
        home.underColumnAdapter.setUnderAdapterData(otherColumns);
        // Any change the above adapter reports, deletion or not, marks the columns as changed.
        home.aboveAdapter = new CustomAboveColumnAdapter(home, theParentColumnId, isDelete -> columnsChanged = true);
        home.aboveAdapter.setAdboveAdapterData(chosenColumns, otherColumns);
        home.aboveAdapter.setUnderAdapter(home.underColumnAdapter);
        home.aboveAdapter.setUnderGridView(home.customGridviewUnder);
        home.customGridviewAbove.setAdapter(home.aboveAdapter);
        home.customGridviewUnder.setAdapter(home.underColumnAdapter);
        home.getGridViewData(chosenColumns);
        home.tvColumnComplete.setOnClickListener(v -> {
            // isLong is static, so the edit mode it toggles is shared by every panel.
            CustomAboveColumnAdapter.isLong = !CustomAboveColumnAdapter.isLong;
            home.aboveAdapter.notifyDataSetChanged();
        });
        home.customGridviewUnder.setOnItemClickListener((parent, view, position, id) -> {
            // Moves the tapped column from the lower list to the end of the chosen list and saves
            // both lists at once; the pages are rebuilt only when the panel closes.
            NewColumn added = home.underColumnAdapter.getItem(position);
            ArrayList<NewColumn> rest = new ArrayList<>(home.underColumnAdapter.getAllUnderColumn());
            rest.remove(added);
            chosenColumns.add(added);
            save(chosenColumns, rest);
            home.underColumnAdapter.setUnderAdapterData(rest);
            home.aboveAdapter.notifyDataSetChanged();
            columnsChanged = true;
        });
    }

    /** The panel is closing: leaves edit mode and shows the chosen columns if they changed. */
    public void setCustmerColumnDismiss() {
        // Reads the chosen list back from the cache, not from chosenColumns, so changes the panel
        // saved there take effect too.
        CustomAboveColumnAdapter.isLong = false;
        if (columnsChanged) {
            columnsChanged = false;
            showColumns(cached("cache_selected_columns_").columns);
        }
    }

    /** Shows the subscribe button and the sub-column tab strip of the toolbar while this tab is shown. */
    public void setIsSubCribe() {
        ((HomeActivity) getActivity()).setIsShowSubScribe(true);
        ((HomeActivity) getActivity()).setIsShowNiceTab(false, true, null);
    }

    /** Puts this tab's sub-column bar back into the toolbar. */
    public void initWindows() {
        // Acts only while visible, so a hidden tab doesn't replace the bar of the one being shown.
        if (isVisible()) {
            ((HomeActivity) getActivity()).setNewsTabSlideLayout("" + theParentColumnId);
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Runs the same pending check, so tabs deferred before the first showing appear then as
        // well.
        onUserVisible();
    }

    @Override
    protected void onUserVisible() {
        // Binds the tabs once for a showColumns that ran while hidden; clearing the flag first
        // keeps later showings from rebinding them.
        if (tabsPending) {
            tabsPending = false;
            showTabs();
        }
    }

    @Override
    protected void onUserInvisible() {
    }
}
