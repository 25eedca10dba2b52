package com.calnovex.cms.newsdetail.fragments;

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
import com.calnovex.cms.newsdetail.bean.LivingResponse;
import com.calnovex.cms.newsdetail.bean.SeeLiving;
import com.calnovex.cms.newsdetail.model.LivingResponseEvent;
import com.tianjiaoyun.news.R;

import org.greenrobot.eventbus.EventBus;

/**
 * The 直播 page of a live item (argument "seeLiving"): loads its topic (UrlConstants.URL_LIVE_TOPIC)
 * and posts it as the sticky LivingResponseEvent the screen's header shows (flag 0; -1 when it can't
 * be loaded), and lists the topic's posts (URL_LIVE_CONTENT_LIST), newest first.
 */
public class DetailLivingFragment extends Fragment {
    /** Set by the screen while the user keeps the description hidden. */
    public static boolean isPostEvent;
    private SeeLiving seeLiving;
    private LivingResponse.MainEntity topic;
    private ListView listView;
    private final LivingPostAdapter adapter = new LivingPostAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        seeLiving = (SeeLiving) getArguments().getSerializable("seeLiving");
        listView = (ListView) inflater.inflate(R.layout.living_post_list, container, false);
        listView.setAdapter(adapter);
        onRefresh();
        return listView;
    }

    public void onScrollTopAndRefresh() {
        listView.setSelection(0);
        onRefresh();
    }

    /** Loads the topic (then posts a new header event) and the posts again. */
    public void onRefresh() {
        ReaderApplication app = ReaderApplication.getInstace();
        String query = app.getString(R.string.sid) + "&id=" + seeLiving.linkID;
        BaseService.getInstance().simpleGetRequest(app.columnServer + UrlConstants.URL_LIVE_TOPIC + query, new CallBackListener<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String result) {
                LivingResponse response = LivingResponse.objectFromData(result);
                if (response == null || response.main == null) {
                    onFail(result);
                    return;
                }
                topic = response.main;
                LivingResponseEvent event = new LivingResponseEvent(0);
                event.publish = topic.publish;
                event.liveStream = topic.liveStream;
                event.headerImgUrl = topic.headerImgUrl;
                event.articleInfo = topic.articleInfo;
                event.liveTitle = topic.content;
                post(event);
            }

            @Override
            public void onFail(String result) {
                post(new LivingResponseEvent(-1));
            }
        });
        BaseService.getInstance().simpleGetRequest(app.columnServer + UrlConstants.URL_LIVE_CONTENT_LIST + query, new CallBackListener<String>() {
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

    /** A reply that arrives after the screen has gone posts nothing. */
    private void post(LivingResponseEvent event) {
        if (isAdded()) {
            EventBus.getDefault().postSticky(event);
        }
    }

    /** The topic's description, the share summary. */
    public String getAbstractTitle() {
        return topic == null ? "" : topic.content;
    }

    /** The topic's header picture, the share image. */
    public String getLivingAbstractTopImage() {
        return topic == null ? "" : topic.headerImgUrl;
    }
}
