package com.calnovex.cms.home.ui.service;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.bean.ExchangeColumnBean;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.home.presenter.ServiceNewListPresenterIml;
import com.calnovex.cms.home.ui.adapter.NewsAdapter;
import com.calnovex.cms.home.view.HomeServiceNewListView;
import com.calnovex.cms.util.ToastUtils;
import com.tianjiaoyun.news.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A news column of the services grid ("column", "columnName"): its articles under its title, the
 * next page loaded at the end of the list while the presenter says there is one.
 */
public class HomeServiceNewsListActivity extends BaseActivity implements HomeServiceNewListView, AbsListView.OnScrollListener {
    private Column column;
    private String columnName;
    private final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
    private NewsAdapter adapter;
    private ServiceNewListPresenterIml presenter;
    private boolean hasNext;
    private boolean loading;
    /** The cursor of the next page, and the one of the page being loaded (0 = first page). */
    private int nextCursor;
    private int pageCursor;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        column = ExchangeColumnBean.exchangeNewColumn((NewColumn) extras.getSerializable("column"));
        columnName = extras.getString("columnName");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_home_title)).setText(columnName);
        findViewById(R.id.img_right_submit).setVisibility(View.INVISIBLE);
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        ViewGroup frame = findViewById(R.id.number_bao);
        ListView list = (ListView) getLayoutInflater().inflate(R.layout.news_column_list_fragment, frame, false);
        frame.addView(list);
        adapter = new NewsAdapter(this, rows, column.topCount, column);
        adapter.thisParentColumnId = column.columnId;
        list.setAdapter(adapter);
        list.setOnScrollListener(this);
    }

    @Override
    protected void initData() {
        presenter = new ServiceNewListPresenterIml(this, column);
        load(0);
    }

    private void load(int cursor) {
        loading = true;
        pageCursor = cursor;
        presenter.getHomeServiceColumnData(column.columnId, cursor, cursor == 0 ? 0 : rows.size());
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
    }

    @Override
    public void hideLoading() {
        loading = false;
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showShort(this, getString(R.string.network_error));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount && hasNext && !loading) {
            load(nextCursor);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    protected String ActivityTitle() {
        return null;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }
}
