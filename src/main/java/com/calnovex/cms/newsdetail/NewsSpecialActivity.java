/*
 * Turns the special's extras into a Column and hands it to
 * AllColumnDetailsListActivity.showColumn, so the special is listed as that column.
 */
package com.calnovex.cms.newsdetail;

import android.os.Bundle;
import android.widget.TextView;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.tianjiaoyun.news.R;

/**
 * A special ("specialTitle"): its articles are those of the column its "linkID" names.
 * "hideReadCount" hides their read counts.
 */
public class NewsSpecialActivity extends BaseActivity {
    private String title;
    private String linkID;
    private boolean hideReadCount;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_column_list;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("specialTitle");
        linkID = extras.getString("linkID");
        hideReadCount = extras.getBoolean("hideReadCount");
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_home_title)).setText(title);
    }

    @Override
    protected void initData() {
        // Only id, name and keyword are set: the id comes from linkID and the name is the
        // special's title.
        Column column = new Column();
        // linkID must be a decimal integer string; null or any other text makes Integer.parseInt
        // throw NumberFormatException here.
        column.columnId = Integer.parseInt(linkID);
        column.columnName = title;
        // NewsAdapter reads the read-count switch from the column's keyword.
        column.keyword = hideReadCount ? "{\"hideReadCount\":1}" : "";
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
