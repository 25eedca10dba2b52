package com.calnovex.cms.home.view;

import com.calnovex.cms.bean.NewColumn;

import java.util.ArrayList;

/**
 * A column's sub-columns as tabs: ServiceViewPagerNewListPresenterIml hands it the columns.
 */
public interface HomeViewPagerNewsListView {
    void showLoading();

    void hideLoading();

    /** The column and its sub-columns; both null when the request failed. */
    void getServiceViewPagerColumns(NewColumn parent, ArrayList<NewColumn> columns);
}
