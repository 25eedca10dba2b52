/*
 * Loads a column's articles through ServiceNewListPresenterIml into a NewsAdapter that shares the
 * rows list. load starts a request, and the presenter reports the next cursor through
 * isHashNextPager, the rows through getServiceNewListData and the end through hideLoading.
 * onScroll calls load again when the list reaches its end. The loading flag keeps one request in
 * flight at a time.
 */
package com.calnovex.cms.home.ui.newsFragments;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.calnovex.cms.base.BaseFragment;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.bean.FirstEvent;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.common.MessageEvent;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.presenter.ServiceNewListPresenterIml;
import com.calnovex.cms.home.ui.adapter.NewsAdapter;
import com.calnovex.cms.home.view.HomeServiceNewListView;
import com.calnovex.cms.util.ToastUtils;
import com.calnovex.cms.welcome.beans.ColumnsResponse;
import com.calnovex.cms.welcome.model.WelcomeService;
import com.tianjiaoyun.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One column's articles (argument "column"), page by page as the list reaches its end, with the
 * grid of the column's sub-columns when it has any. Scrolling away from the top posts
 * FirstEvent(true), back at the top FirstEvent(false).
 */
public class NewsColumnListFragment extends BaseFragment implements HomeServiceNewListView, AbsListView.OnScrollListener {
    public Column currentColumn;
    /**
     * Shared with the adapter through its constructor and setNewsDataList, so rows are changed
     * only in getServiceNewListData and then announced with notifyDataSetChanged.
     */
    private final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
    private ListView listView;
    private NewsAdapter adapter;
    private ServiceNewListPresenterIml presenter;
    private boolean hasNext;
    /** The cursor of the next page, and the one of the page being loaded (0 = first page). */
    private int nextCursor;
    private int pageCursor;
    /**
     * Set by load and cleared only by hideLoading; while it is true, neither a refresh nor the
     * scroll trigger starts another request.
     */
    private boolean loading;
    /**
     * The state last posted as a FirstEvent, so onScroll posts only when that state changes.
     */
    private boolean awayFromTop;

    public void setThisColumnID(int columnId) {
        if (currentColumn == null) {
            currentColumn = new Column();
        }
        currentColumn.columnId = columnId;
    }

    /**
     * A non-null column argument replaces the whole Column object, including an id given earlier
     * through setThisColumnID; without one, that earlier Column stays.
     */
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

    /**
     * Needs currentColumn set, through the argument or setThisColumnID, before it runs.
     * Registering before the first load lets a sticky ListViewToTop event posted earlier reach
     * onListToTop right away.
     */
    @Override
    protected void initViewsAndEvents() {
        listView = (ListView) getView().findViewById(R.id.news_column_list);
        adapter = new NewsAdapter(getActivity(), rows, currentColumn.topCount, currentColumn);
        adapter.thisParentColumnId = currentColumn.columnId;
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        presenter = new ServiceNewListPresenterIml(this, currentColumn);
        EventBus.getDefault().register(this);
        updateDateRefresh();
    }

    /** Loads the first page again. */
    public void updateDateRefresh() {
        // Does nothing before initViewsAndEvents has made the presenter or while a page is still
        // loading; a refresh asked for then is dropped, not queued.
        if (presenter != null && !loading) {
            load(0);
        }
    }

    private void load(int cursor) {
        loading = true;
        pageCursor = cursor;
        // The last argument is 0 for the first page and otherwise the number of rows held, e.g. 20
        // after one page of 20 rows.
        presenter.getHomeServiceColumnData(currentColumn.columnId, cursor, cursor == 0 ? 0 : rows.size());
    }

    @Override
    public void isHashNextPager(boolean hasNext, int lastFileID) {
        this.hasNext = hasNext;
        nextCursor = lastFileID;
    }

    @Override
    public void getServiceNewListData(ArrayList<HashMap<String, String>> data) {
        if (pageCursor == 0) {
            rows.clear();
        }
        rows.addAll(data);
        adapter.setNewsDataList(rows);
        adapter.notifyDataSetChanged();
        // Sub-columns are requested only once rows exist and only while the adapter has none. A
        // failed or empty reply leaves newsSubColumnsList null, so the next page that arrives
        // tries again.
        if (currentColumn.hasSubColumn > 0 && adapter.newsSubColumnsList == null && !rows.isEmpty()) {
            loadSubColumns();
        }
    }

    @Override
    public void hideLoading() {
        loading = false;
    }

    @Override
    public void showError(String msg) {
        // msg is not shown; every error gives the same network_error text.
        ToastUtils.showShort(getContext(), getString(R.string.network_error));
    }

    private void loadSubColumns() {
        WelcomeService.getInstance().loadAllColumns("" + currentColumn.columnId, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                ColumnsResponse response = ColumnsResponse.objectFromData(result);
                // adapter is null after onDestroyView, so a reply arriving later is dropped. Only
                // sub-columns with isHide 0 reach the grid.
                if (response == null || response.columns == null || adapter == null) {
                    return;
                }
                ArrayList<NewColumn> shown = new ArrayList<>();
                for (NewColumn column : response.columns) {
                    if (column.isHide == 0) {
                        shown.add(column);
                    }
                }
                adapter.newsSubColumnsList = shown;
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String result) {
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requests the next page when the last visible row is the last one, e.g. 12 first plus 8
        // visible reaches 20 total. An empty list never triggers it.
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasNext && !loading) {
            load(nextCursor);
        }
        if ((firstVisibleItem > 0) != awayFromTop) {
            awayFromTop = firstVisibleItem > 0;
            EventBus.getDefault().post(new FirstEvent(awayFromTop));
        }
    }

    /** Scrolls to the top when HomeActivity asks it of this column's list. */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onListToTop(MessageEvent.ListViewToTopMessageEvent event) {
        // Only a matching column removes the sticky event, so the list of another column still
        // gets the event when it registers. The reset posts FirstEvent(false) at once instead of
        // waiting for onScroll.
        if (listView != null && ("" + currentColumn.columnId).equals(event.columnId)) {
            EventBus.getDefault().removeStickyEvent(event);
            listView.setSelection(0);
            awayFromTop = false;
            EventBus.getDefault().post(new FirstEvent(false));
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

    /**
     * Unregisters before the view goes and detaches the presenter. It also drops the adapter, so
     * the sub-column callback stops at its null check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        adapter = null;
    }
}
