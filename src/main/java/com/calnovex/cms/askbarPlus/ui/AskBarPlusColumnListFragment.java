/*
 * Lists the Q&A topics of one column and opens a topic's detail screen on a tap. The list and the
 * click handling come from ColumnItemsFragment.
 */
package com.calnovex.cms.askbarPlus.ui;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.base.ColumnItemsFragment;
import com.calnovex.cms.common.ActivityUtils;
import com.calnovex.cms.common.ItemListHelper;
import com.calnovex.cms.common.UrlConstants;
import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * 问答+: the column's Q&A topics; a tap opens AskBarPlusDetailActivity for one.
 */
public class AskBarPlusColumnListFragment extends ColumnItemsFragment {
    @Override
    protected void load() {
        ReaderApplication app = ReaderApplication.getInstace();
        // The URL is the column API root, then the 问答+ path, the sid resource and the column id.
        // The last three arguments are handed to ItemListHelper as the keys for the rows.
        ItemListHelper.showList(listView, app.columnServer + UrlConstants.URL_ASKBARPLUS + app.getString(R.string.sid)
                + "&cid=" + currentColumn.columnId, "list", "title", "description");
    }

    @Override
    protected void open(HashMap<String, String> item) {
        ActivityUtils.dealAsk(mContext, item);
    }
}
