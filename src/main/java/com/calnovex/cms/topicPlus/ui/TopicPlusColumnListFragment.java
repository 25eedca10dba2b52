/*
 * Lists the topics of the fragment's current column and opens TopicDetailActivity for a tapped
 * one. topicsUrl is shared with TopicPlusColumnDetailFragment, which reads the first topic of the
 * same reply.
 */
package com.calnovex.cms.topicPlus.ui;

import android.content.Intent;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.base.ColumnItemsFragment;
import com.calnovex.cms.common.ItemListHelper;
import com.calnovex.cms.common.MapUtils;
import com.calnovex.cms.common.UrlConstants;
import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * 话题+: the column's topics; a tap opens TopicDetailActivity for one.
 */
public class TopicPlusColumnListFragment extends ColumnItemsFragment {
    static String topicsUrl(int columnId) {
        ReaderApplication app = ReaderApplication.getInstace();
        // The sid string follows URL_TOPICPLUS directly, with no "?" added here; column 5 ends in
        // "&cid=5".
        return app.columnServer + UrlConstants.URL_TOPICPLUS + app.getString(R.string.sid) + "&cid=" + columnId;
    }

    @Override
    protected void load() {
        ItemListHelper.showList(listView, topicsUrl(currentColumn.columnId), "list", "title", "description");
    }

    @Override
    protected void open(HashMap<String, String> item) {
        // topicID goes through MapUtils.getInteger into the int news_id extra that
        // TopicDetailActivity reads with getInt.
        startActivity(new Intent(mContext, TopicDetailActivity.class)
                .putExtra("news_id", MapUtils.getInteger(item, "topicID")).putExtra("news_title", item.get("title")));
    }
}
