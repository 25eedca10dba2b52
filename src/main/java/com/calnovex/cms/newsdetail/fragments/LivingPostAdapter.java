/*
 * Holds the rows in the public items list and rebuilds that list wholesale from each reply passed
 * to show, which DetailLivingFragment calls with the live posts reply.
 */
package com.calnovex.cms.newsdetail.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovex.cms.newsdetail.bean.LivingResponse;
import com.calnovex.cms.util.StringUtils;
import com.tianjiaoyun.news.R;

import java.util.ArrayList;

/**
 * Rows of live posts or comments: the author (and time), the text and, when there is one, the picture.
 */
public class LivingPostAdapter extends BaseAdapter {
    public final ArrayList<LivingResponse.MainEntity> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Rows are recycled, so every field, including the picture's visibility, is set on each
        // call; otherwise an old row's picture could show on a post without one.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.living_post_item, parent, false);
        }
        // The name line is userName, then two spaces and publishTime when it is not null; a post
        // with no time shows the name alone.
        LivingResponse.MainEntity item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_living_post_name)).setText(item.userName + (item.publishTime == null ? "" : "  " + item.publishTime));
        ((TextView) view.findViewById(R.id.tv_living_post_content)).setText(item.content);
        ImageView pic = view.findViewById(R.id.iv_living_post_pic);
        pic.setVisibility(StringUtils.isBlank(item.picUrl) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isBlank(item.picUrl)) {
            Glide.with(parent.getContext()).load(item.picUrl).into(pic);
        }
        return view;
    }

    /** Shows the list of a reply ({"list": [...]}); a reply that is no list changes nothing. */
    public void show(String reply) {
        LivingResponse response = LivingResponse.objectFromData(reply);
        if (response != null && response.list != null) {
            // The rows are replaced rather than appended, so each reply shows exactly its own list
            // and a refresh does not duplicate posts.
            items.clear();
            items.addAll(response.list);
            notifyDataSetChanged();
        }
    }
}
