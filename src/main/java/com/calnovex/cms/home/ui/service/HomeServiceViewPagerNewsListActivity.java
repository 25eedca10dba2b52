/*
 * Shows a column's visible sub-columns as pages under a tab strip. initView inflates the pager
 * layout into number_bao, and initData starts ServiceViewPagerNewListPresenterIml with the column
 * id. The presenter calls back showLoading, hideLoading and getServiceViewPagerColumns, which
 * fills shown and sets the adapter that builds each page from shown by position.
 */
package com.calnovex.cms.home.ui.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.bean.ExchangeColumnBean;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.home.presenter.ServiceViewPagerNewListPresenterIml;
import com.calnovex.cms.home.ui.newsFragments.NewsColumnListFragment;
import com.calnovex.cms.home.view.HomeViewPagerNewsListView;
import com.calnovex.cms.util.ToastUtils;
import com.calnovex.cms.widget.tabSlideLayout.TabSlideLayout;
import com.tianjiaoyun.news.R;

import java.util.ArrayList;

/**
 * A column of the services grid that has sub-columns ("thisAttID", "columnName"): under its title,
 * the sub-columns with isHide 0 as tabs, each with its article list.
 */
public class HomeServiceViewPagerNewsListActivity extends BaseActivity implements HomeViewPagerNewsListView {
    private String columnId;
    private String columnName;
    private ViewPager viewPager;
    private TabSlideLayout tabs;
    /**
     * Sub-columns with isHide 0, in reply order; the adapter's count, titles and page arguments
     * all index into this list.
     */
    private final ArrayList<NewColumn> shown = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        columnId = extras.getString("thisAttID");
        columnName = extras.getString("columnName");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_home_title)).setText(columnName);
        // The submit icon is made invisible rather than gone, so it keeps its place in the title
        // bar.
        findViewById(R.id.img_right_submit).setVisibility(View.INVISIBLE);
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        // The pager and tab strip exist only after this inflate into number_bao, so they are
        // looked up after it.
        getLayoutInflater().inflate(R.layout.home_service_viewpager_list, (ViewGroup) findViewById(R.id.number_bao));
        viewPager = findViewById(R.id.news_viewpager);
        tabs = findViewById(R.id.main_tab_layout);
    }

    @Override
    protected void initData() {
        new ServiceViewPagerNewListPresenterIml(this, columnId, this).initialized();
    }

    @Override
    public void showLoading() {
        findViewById(R.id.avloadingprogressbar).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.avloadingprogressbar).setVisibility(View.GONE);
    }

    @Override
    public void getServiceViewPagerColumns(NewColumn parent, ArrayList<NewColumn> columns) {
        // A null list means the request failed: a network-error toast is shown and the pager is
        // left without an adapter.
        if (columns == null) {
            ToastUtils.showShort(this, getString(R.string.network_error));
            return;
        }
        // Example: sub-columns with isHide 0, 1, 0 give two tabs, with positions 0 and 1 mapping
        // to the first and third.
        for (NewColumn column : columns) {
            if (column.isHide == 0) {
                shown.add(column);
            }
        }
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Builds a new list on each call, because the state adapter may drop an off-screen
                // page and ask for it again later. The NewColumn is converted with
                // exchangeNewColumn before it goes under "column", as LiveFragment does.
                NewsColumnListFragment list = new NewsColumnListFragment();
                Bundle args = new Bundle();
                args.putSerializable("column", ExchangeColumnBean.exchangeNewColumn(shown.get(position)));
                list.setArguments(args);
                return list;
            }

            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return shown.get(position).columnName;
            }
        });
        tabs.setViewPager(viewPager);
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
