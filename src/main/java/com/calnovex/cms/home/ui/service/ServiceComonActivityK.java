/*
 * Hosts one service-grid column in the number_bao container under its own title bar.
 * getBundleExtras reads the column, its style and its title, and initView sets the title and the
 * back button. initData adds the fragment that fragmentFor builds for the style, unless one is
 * already there, and tags it with the column id.
 */
package com.calnovex.cms.home.ui.service;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.askbarPlus.ui.AskBarPlusColumnListFragment;
import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.home.ui.political.HomePoliticalFragment;
import com.calnovex.cms.live.LiveFragment;
import com.calnovex.cms.topicPlus.ui.TopicPlusColumnListFragment;
import com.tianjiaoyun.news.R;

/**
 * A column of the services grid ("column", "style", "columnName") under its title, shown by the
 * fragment HomeActivity.showHomeViewTemp shows for a bottom tab of that style (直播, 服务, 服务分类,
 * 政情, 问答+, 话题+), with the same arguments.
 */
public class ServiceComonActivityK extends BaseActivity {
    /**
     * Must be non-null, because initData reads its columnId.
     */
    private Column column;
    private String style;
    private String columnName;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_number;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        column = (Column) extras.getSerializable("column");
        style = extras.getString("style");
        columnName = extras.getString("columnName");
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_home_title)).setText(columnName);
        findViewById(R.id.img_right_submit).setVisibility(View.INVISIBLE);
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // After a recreation the fragment manager restores the earlier fragment into number_bao,
        // so a new one is added only when the container is empty.
        if (getSupportFragmentManager().findFragmentById(R.id.number_bao) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.number_bao, fragmentFor(column.columnId), "" + column.columnId).commit();
        }
    }

    /**
     * Picks the fragment and its arguments by style. The style strings are compared exactly, and
     * any style not listed, 话题+ included, falls through to the topic list.
     */
    private Fragment fragmentFor(int id) {
        Bundle args = new Bundle();
        Fragment fragment;
        if ("直播".equals(style)) {
            LiveFragment live = new LiveFragment();
            // The live tab takes its column id through a field, not the arguments, so it gets an
            // empty bundle.
            live.theParentColumnId = id;
            fragment = live;
        } else if ("服务".equals(style)) {
            // HomeActivity's pages for its service tabs: 政务 (6), 媒体 (31), else the column's service page.
            String page = id == 6 ? "/zhengwu.html?cid=6" : id == 31 ? "/meiti.html?cid=31" : "/service.html?cid=" + id;
            // Example: id 12 gives memberCenterServer + "/service.html?cid=12".
            args.putString("url", ReaderApplication.getInstace().memberCenterServer + page);
            args.putInt("thisAttID", id);
            fragment = new HomeServiceFragment();
        } else if ("服务分类".equals(style)) {
            args.putInt("thisAttID", id);
            fragment = new HomeServiceClassifyFragmentK();
        } else if ("政情".equals(style)) {
            // 政情 gets both the id and the whole column.
            args.putInt("thisAttID", id);
            args.putSerializable("column", column);
            fragment = new HomePoliticalFragment();
        } else if ("问答+".equals(style)) {
            args.putSerializable("column", column);
            fragment = new AskBarPlusColumnListFragment();
        } else {
            args.putSerializable("column", column);
            fragment = new TopicPlusColumnListFragment();
        }
        fragment.setArguments(args);
        return fragment;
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
