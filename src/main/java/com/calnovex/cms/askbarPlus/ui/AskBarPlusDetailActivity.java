/*
 * Shows one Q&A topic. getBundleExtras reads its id and title before the layout is set. initView
 * puts the title in the header and makes the back icon close the screen. initData hands
 * ItemListHelper two URLs built from the same id: one for the topic and one for its questions.
 */
package com.calnovex.cms.askbarPlus.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.common.ItemListHelper;
import com.calnovex.cms.common.UrlConstants;
import com.tianjiaoyun.news.R;

/**
 * One Q&A topic (extra news_id, its title news_title): its title and description, then its questions with their answers.
 * Opened from the 问答+ list and by a push of type 9.
 */
public class AskBarPlusDetailActivity extends BaseActivity {
    private int newsId;
    private String title;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plus_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt gives 0 when news_id is absent, and BaseActivity skips this method when there are
        // no extras, so both requests would then ask for aid=0.
        newsId = extras.getInt("news_id");
        title = extras.getString("news_title");
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_home_title)).setText(title);
    }

    @Override
    protected void initData() {
        String server = readApp.columnServer;
        // Both URLs are keyed by aid. "question" and "answer" are handed to ItemListHelper as the
        // row keys of the second list.
        ItemListHelper.showDetail((ListView) findViewById(R.id.news_column_list), server + UrlConstants.URL_ASKBAR_PLUS_DETAIL_URL + "aid=" + newsId,
                server + UrlConstants.URL_ASKBAR_PLUS_DETAIL_QUESTION_LIST_URL + "aid=" + newsId, "question", "answer");
    }

    @Override
    protected String ActivityTitle() {
        // There is no action-bar title or up arrow; the title and back control live in the
        // layout's own header set up in initView.
        return null;
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return false;
    }
}
