/*
 * Lists the sub-columns of the column whose id is this fragment's tag and opens one when it is
 * tapped. load builds a getColumns query from the column server, the sid string and cid=tag. It
 * hands that query to ItemListHelper.showList with the "columns" key and the columnName and
 * description fields. open copies the tapped item's fields into extras for
 * AllColumnDetailsListActivity.
 */
package com.calnovex.cms.subscription.ui;

import android.content.Intent;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.base.ColumnItemsFragment;
import com.calnovex.cms.common.ItemListHelper;
import com.calnovex.cms.common.UrlConstants;
import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * 订阅: the sub-columns of its column (its fragment tag is the column id); a tap opens
 * AllColumnDetailsListActivity for one.
 */
public class SubmitSubscribePagerFragment extends ColumnItemsFragment {
    @Override
    protected void load() {
        ReaderApplication app = ReaderApplication.getInstace();
        ItemListHelper.showList(listView, app.columnServer + UrlConstants.URL_GET_COLUMNS + "?" + app.getString(R.string.sid)
                + "&cid=" + getTag(), "columns", "columnName", "description");
    }

    @Override
    protected void open(HashMap<String, String> item) {
        Intent intent = new Intent(mContext, AllColumnDetailsListActivity.class);
        intent.putExtra("title", item.get("columnName"));
        intent.putExtra("titleIcon", item.get("imgUrl"));
        intent.putExtra("bigImgUrl", item.get("imgUrl"));
        intent.putExtra("description", item.get("description"));
        // columnID must be whole-number text, because the opened activity parses it with
        // Integer.parseInt.
        intent.putExtra("SubscribeColumnID", item.get("columnID"));
        startActivity(intent);
    }
}
