/*
 * Shared base for fragments that show one column's items in a ListView. The column comes from the
 * arguments, and the list is found and wired to open in initViewsAndEvents before load fills it.
 * While the view exists, the fragment listens on the default EventBus for the scroll-to-top event.
 * The visibility callbacks do nothing.
 */
package com.calnovex.cms.base;

import android.os.Bundle;
import android.widget.ListView;

import com.calnovex.cms.bean.Column;
import com.calnovex.cms.common.MessageEvent;
import com.tianjiaoyun.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * A column's items (argument "column") in the ListView of the news list; a tapped row's item goes
 * to open. Like NewsColumnListFragment it scrolls to the top on HomeActivity's sticky
 * ListViewToTopMessageEvent for its column.
 */
public abstract class ColumnItemsFragment extends BaseFragment {
    /**
     * The default empty Column keeps currentColumn non-null when the argument is missing; its
     * columnId is then 0.
     */
    public Column currentColumn = new Column();
    protected ListView listView;

    /** Loads the items into listView. */
    protected abstract void load();

    protected void open(HashMap<String, String> item) {
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        Column column = (Column) extras.getSerializable("column");
        if (column != null) {
            currentColumn = column;
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.news_column_list_fragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initViewsAndEvents() {
        // getView is available here because BaseFragment calls initViewsAndEvents from
        // onViewCreated.
        listView = (ListView) getView().findViewById(R.id.news_column_list);
        // The row's item is cast to HashMap<String, String>, so whatever adapter load installs
        // must hold those maps.
        listView.setOnItemClickListener((parent, view, position, id) -> open((HashMap<String, String>) parent.getItemAtPosition(position)));
        // Registered here and unregistered in onDestroyView, so events arrive only while the view
        // exists. Because the event is sticky, one posted before registration is delivered now.
        EventBus.getDefault().register(this);
        load();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onListToTop(MessageEvent.ListViewToTopMessageEvent event) {
        // The columnId is compared as text, so 42 matches "42". Only the matching fragment removes
        // the sticky event and scrolls; the others leave it in place.
        if (("" + currentColumn.columnId).equals(event.columnId)) {
            EventBus.getDefault().removeStickyEvent(event);
            listView.setSelection(0);
        }
    }

    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected void onUserVisible() {
    }

    @Override
    protected void onUserInvisible() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
