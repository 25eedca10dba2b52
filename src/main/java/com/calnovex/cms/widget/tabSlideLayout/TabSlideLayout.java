/*
 * Shows a strip of tabs, one per page of a ViewPager. It is a horizontal scroll view that holds a
 * single LinearLayout of TextViews. setViewPager stores the pager, subscribes to page changes and
 * builds the tabs. notifyDataSetChanged rebuilds them from the adapter's titles, and updateTabs
 * recolours each tab by comparing its index with the pager's current item. setViewPager must come
 * before notifyDataSetChanged, because notifyDataSetChanged reads the pager with no null check.
 */
package com.calnovex.cms.widget.tabSlideLayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling strip of tabs bound to a ViewPager: one tab per page title, the current page's tab
 * in the select colour, a tap moves the pager there.
 */
public class TabSlideLayout extends HorizontalScrollView {
    /**
     * Holds the tabs in page order: child i is the tab of page i, which both the tap handler and
     * updateTabs rely on.
     */
    private final LinearLayout tabs;
    private ViewPager viewPager;
    private int selectColor = Color.RED;
    private int unselectColor = Color.GRAY;

    public TabSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabs = new LinearLayout(context);
        // The row wraps its content in width, so with many titles it grows wider than the strip
        // and the strip scrolls.
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTextSelectColor(int color) {
        selectColor = color;
        // Called before a pager is set, this still runs: current is -1, so every existing tab
        // takes the unselect colour.
        updateTabs();
    }

    public void setTextUnselectColor(int color) {
        unselectColor = color;
        updateTabs();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Each page selection recolours the strip, so the select colour follows swipes as well as
        // taps.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTabs();
            }
        });
        notifyDataSetChanged();
    }

    /** Rebuilds the tabs from the pager's titles. */
    public void notifyDataSetChanged() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        // Converts 12dp of side padding to pixels for the current screen, for example 36px at
        // density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        // A pager with no adapter leaves the strip empty instead of failing.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Copies the index into a final local so each tab's click handler keeps its own page.
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        // -1 matches no tab index, so every tab is drawn unselected until a pager is attached.
        int current = viewPager == null ? -1 : viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == current ? selectColor : unselectColor);
            // The selected state also lets state-based drawables or colour lists on the tab react.
            tab.setSelected(i == current);
        }
    }
}
