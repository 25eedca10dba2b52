/*
 * Opens one column's article list on its own screen. getBundleExtras reads the title and the
 * column id as text. initView puts the title in the header and makes the back image close the
 * screen. initData builds a Column holding only the parsed id and passes it to showColumn.
 * showColumn adds a NewsColumnListFragment that receives that Column as its serializable "column"
 * argument.
 */
package com.calnovex.cms.subscription.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.home.ui.newsFragments.NewsColumnListFragment;
import com.tianjiaoyun.news.R;

/**
 * The articles of the column "SubscribeColumnID" (its id as text), titled "title".
 */
public class AllColumnDetailsListActivity extends BaseActivity {
    private String title;
    private String columnId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_column_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        columnId = extras.getString("SubscribeColumnID");
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_home_title)).setText(title);
    }

    @Override
    protected void initData() {
        Column column = new Column();
        // Integer.parseInt throws NumberFormatException when the extra is missing or is not
        // whole-number text; "12" becomes 12.
        column.columnId = Integer.parseInt(columnId);
        showColumn(this, column);
    }

    /** Puts the column's article list (NewsColumnListFragment) into column_list_container. */
    public static void showColumn(BaseActivity activity, Column column) {
        NewsColumnListFragment list = new NewsColumnListFragment();
        Bundle args = new Bundle();
        args.putSerializable("column", column);
        list.setArguments(args);
        // The fragment is added, not replaced, so each call stacks one more list in the container.
        activity.getSupportFragmentManager().beginTransaction().add(R.id.column_list_container, list).commit();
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
