package com.calnovex.cms.home.ui.service;

import android.os.Bundle;
import android.widget.TextView;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.bean.ExchangeColumnBean;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.tianjiaoyun.news.R;

/**
 * A news column of the services grid ("column", "columnName"): its articles under its title, through
 * the column article list (NewsColumnListFragment, the HomeServiceNewListView of
 * ServiceNewListPresenterIml), which loads the next page at the end of the list while there is one.
 */
public class HomeServiceNewsListActivity extends BaseActivity {
    private Column column;
    private String columnName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_column_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        column = ExchangeColumnBean.exchangeNewColumn((NewColumn) extras.getSerializable("column"));
        columnName = extras.getString("columnName");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_home_title)).setText(columnName);
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        AllColumnDetailsListActivity.showColumn(this, column);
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
