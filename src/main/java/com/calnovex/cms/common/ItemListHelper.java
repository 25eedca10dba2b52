package com.calnovex.cms.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.util.ToastUtils;
import com.tianjiaoyun.news.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Shows server replies in a ListView as two-line rows: the Q&A, topic and subscribe lists, and the
 * Q&A and topic details (the item as the list's head, its questions or discussions as the rows).
 * A failed or unreadable reply shows the network error.
 */
public class ItemListHelper {
    public interface Reply {
        void show(JSONObject reply) throws JSONException;
    }

    /** One row per item of the reply's array listKey; text1 and text2 show the items' two keys. */
    public static void showList(final ListView list, String url, final String listKey, final String... keys) {
        load(list, url, reply -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("articles", reply.getJSONArray(listKey));
            list.setAdapter(new SimpleAdapter(list.getContext(), ReaderHelper.getColumnArticalsList(map, 0),
                    android.R.layout.simple_list_item_2, keys, new int[]{android.R.id.text1, android.R.id.text2}));
        });
    }

    /** The item at detailUrl (its title and description) as the head of list, the items at listUrl as its rows. */
    public static void showDetail(ListView list, String detailUrl, String listUrl, String... keys) {
        final View head = LayoutInflater.from(list.getContext()).inflate(R.layout.plus_detail_head, list, false);
        list.addHeaderView(head, null, false);
        load(list, detailUrl, reply -> {
            ((TextView) head.findViewById(R.id.plus_detail_title)).setText(reply.optString("title"));
            ((TextView) head.findViewById(R.id.plus_detail_description)).setText(reply.optString("description"));
        });
        showList(list, listUrl, "list", keys);
    }

    /** Hands the JSON reply at url to shown. */
    public static void load(final View view, String url, final Reply shown) {
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                try {
                    shown.show(new JSONObject(result));
                } catch (JSONException e) {
                    onFail(result);
                }
            }

            @Override
            public void onFail(String result) {
                ToastUtils.showShort(view.getContext(), view.getContext().getString(R.string.network_error));
            }
        });
    }
}
