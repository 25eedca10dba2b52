/*
 * Shows one topic given by the news_id and news_title extras. The header shows the title and a
 * back button. initData passes the list view and the id to showTopic. showTopic gives
 * ItemListHelper.showDetail two addresses, the topic detail and its discussion list, both ending
 * in topicID=id, with the "content" and "nickName" fields. showTopic is package-visible, so
 * TopicPlusColumnDetailFragment fills its own list the same way.
 */
package com.calnovex.cms.topicPlus.ui;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.common.ItemListHelper;
import com.calnovex.cms.common.UrlConstants;
import com.tianjiaoyun.news.R;

/**
 * One topic (extra news_id, its title news_title): its title and description, then its discussions. Opened from the 话题+
 * list and by a push of type 103; TopicPlusColumnDetailFragment shows a topic the same way.
 */
public class TopicDetailActivity extends BaseActivity {
    private int newsId;
    private String title;

    static void showTopic(ListView list, int topicId) {
        String server = ReaderApplication.getInstace().columnServer;
        // Both addresses end with the id appended to "topicID="; topic 7 gives the detail constant
        // followed by "topicID=7".
        ItemListHelper.showDetail(list, server + UrlConstants.URL_TOPIC_PLUS_DETAIL_URL + "topicID=" + topicId,
                server + UrlConstants.URL_TOPIC_PLUS_DETAIL_DISCUSS_LIST_URL + "topicID=" + topicId, "content", "nickName");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_plus_detail;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt gives 0 when news_id is absent, so a missing extra requests topic 0.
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
        showTopic((ListView) findViewById(R.id.news_column_list), newsId);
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
