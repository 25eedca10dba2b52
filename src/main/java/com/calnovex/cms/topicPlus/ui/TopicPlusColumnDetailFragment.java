package com.calnovex.cms.topicPlus.ui;

import com.calnovex.cms.base.ColumnItemsFragment;
import com.calnovex.cms.common.ItemListHelper;

/**
 * 话题详情: its column's topic (the first of the column's topics), as TopicDetailActivity shows it.
 */
public class TopicPlusColumnDetailFragment extends ColumnItemsFragment {
    @Override
    protected void load() {
        ItemListHelper.load(listView, TopicPlusColumnListFragment.topicsUrl(currentColumn.columnId),
                reply -> TopicDetailActivity.showTopic(listView, reply.getJSONArray("list").getJSONObject(0).getInt("topicID")));
    }
}
