/*
 * Nothing loads at start. Each search builds a searchAll URL from the column id and the encoded
 * keyword and sends one GET through BaseService. The reply's articles then replace the shared rows
 * list before the NewsAdapter is refreshed.
 */
package com.calnovex.cms.search.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.common.ReaderHelper;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.home.ui.adapter.NewsAdapter;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.tianjiaoyun.news.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Searches the articles of "columnId" ("0": all) for the keyword typed, on the 搜索 button or the
 * keyboard's search key, and lists the matches (first page of searchAll) like a column's list.
 */
public class SearchNewsActivity extends BaseActivity {
    private String columnId;
    private final ArrayList<HashMap<String, String>> rows = new ArrayList<>();
    private NewsAdapter adapter;
    private EditText keyword;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_news;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString with a default gives "0" when the extra is absent, so a screen opened
        // without a column searches all of them.
        columnId = extras.getString("columnId", "0");
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        keyword = (EditText) findViewById(R.id.et_search_keyword);
        adapter = new NewsAdapter(this, rows, 0, getString(R.string.search_news_button));
        ((ListView) findViewById(R.id.search_news_list)).setAdapter(adapter);
        findViewById(R.id.tv_search).setOnClickListener(v -> search(keyword.getText().toString().trim()));
        keyword.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false so the system still handles them; the search key
            // returns true because it is consumed here.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            search(keyword.getText().toString().trim());
            return true;
        });
    }

    @Override
    protected void initData() {
    }

    private void search(String text) {
        // Blank or whitespace-only input sends no request and leaves the current results on
        // screen.
        if (StringUtils.isBlank(text)) {
            return;
        }
        // Uri.encode escapes the keyword, so "a b" is sent as "a%20b"; lastFileID=0 and
        // rowNumber=0 ask for the first page.
        String url = readApp.columnServer + UrlConstants.URL_GET_SEARCHALL + getString(R.string.sid) + "&cid=" + columnId
                + "&keyword=" + Uri.encode(text) + "&lastFileID=0&rowNumber=0";
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                HashMap<String, Object> map = new HashMap<>();
                try {
                    // The list is passed on as its JSON text under the "articles" key for
                    // ReaderHelper.getColumnArticalsList; a reply that is not JSON leaves the map
                    // empty, and one without "list" puts an empty string there.
                    map.put("articles", new JSONObject(result).optString("list"));
                } catch (JSONException e) {
                    // no rows
                }
                // Rows are replaced, not appended, so each search shows only its own matches.
                rows.clear();
                rows.addAll(ReaderHelper.getColumnArticalsList(map, 0));
                adapter.setNewsDataList(rows);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String result) {
                ToastUtils.showShort(mContext, getString(R.string.network_error));
            }
        });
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
