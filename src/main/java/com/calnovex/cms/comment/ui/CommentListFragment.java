package com.calnovex.cms.comment.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.common.UrlConstants;
import com.calnovex.cms.core.network.service.BaseService;
import com.calnovex.cms.digital.model.CallBackListener;
import com.calnovex.cms.newsdetail.fragments.LivingPostAdapter;
import com.tianjiaoyun.news.R;

/**
 * The comments on an article or live item (arguments "newsid", "sourceType"), newest first, from
 * UrlConstants.URL_GET_NEW_COMMENTS. With "showSubmitFrame" a comment box sits below them. Rows
 * offer no reply ("canReply" false is the only value given).
 */
public class CommentListFragment extends Fragment {
    private ListView listView;
    private final LivingPostAdapter adapter = new LivingPostAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.comment_list, container, false);
        listView = root.findViewById(R.id.living_post_list);
        listView.setAdapter(adapter);
        View box = root.findViewById(R.id.tv_comment_box);
        box.setVisibility(getArguments().getBoolean("showSubmitFrame") ? View.VISIBLE : View.GONE);
        // The box takes the screen's own comment control: login (and phone) first, then the sheet.
        box.setOnClickListener(v -> getActivity().findViewById(R.id.see_list_item_detail_comment).performClick());
        loadData();
        return root;
    }

    /** Loads the comments again. */
    public void loadData() {
        ReaderApplication app = ReaderApplication.getInstace();
        String url = app.columnServer + UrlConstants.URL_GET_NEW_COMMENTS + app.getString(R.string.sid)
                + "&newsid=" + getArguments().getInt("newsid") + "&sourceType=" + getArguments().getInt("sourceType");
        BaseService.getInstance().simpleGetRequest(url, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                adapter.show(result);
            }

            @Override
            public void onFail(String result) {
            }
        });
    }

    public void onScrollTopAndRefresh() {
        listView.setSelection(0);
        loadData();
    }
}
