/*
 * Adds a DetailLivingFragment for the item and fills its own header from the sticky
 * LivingResponseEvent that the fragment posts once the live topic arrives. The two are linked only
 * through EventBus: this screen registers in initView and unregisters in onDestroy.
 */
package com.calnovex.cms.newsdetail;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.newsdetail.bean.SeeLiving;
import com.calnovex.cms.newsdetail.fragments.DetailLivingFragment;
import com.calnovex.cms.newsdetail.model.LivingResponseEvent;
import com.tianjiaoyun.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A live item as pictures and text, opened instead of the video screen when R.string.isLivingShowVideo
 * is "0": its title, the header picture and description of the LivingResponseEvent DetailLivingFragment
 * posts, and the fragment's posts below.
 */
public class LivingPicListItemDetailActivity extends BaseActivity {
    /**
     * Starts as an empty SeeLiving, so a missing extra leaves a null title and null ids instead of
     * a null object.
     */
    private SeeLiving seeLiving = new SeeLiving();
    private TextView description;
    private ImageView header;

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras.getSerializable("seeLiving") != null) {
            seeLiving = (SeeLiving) extras.getSerializable("seeLiving");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.living_pic_list_item_detail_activity;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_living_pic_title)).setText(seeLiving.title);
        description = findViewById(R.id.tv_living_pic_des);
        header = findViewById(R.id.iv_living_pic_header);
        // Registered only after description and header are found, because a sticky event already
        // on the bus can be delivered during register itself, and setHeaderInfo needs both views.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        DetailLivingFragment fragment = new DetailLivingFragment();
        Bundle args = new Bundle();
        args.putSerializable("seeLiving", seeLiving);
        // The fragment reads "seeLiving", whose linkID picks the topic; "aid" carries the fileId
        // alongside it.
        args.putString("aid", seeLiving.fileId);
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().add(R.id.living_pic_content, fragment).commit();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setHeaderInfo(LivingResponseEvent event) {
        // Removing the sticky event stops a later subscriber, such as the next live screen, from
        // receiving this item's header. Only flag 0 carries data; flag -1 for a failed load leaves
        // the header as it is.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.flag == 0) {
            description.setText(event.liveTitle);
            Glide.with(this).load(event.headerImgUrl).into(header);
        }
    }

    @Override
    protected String ActivityTitle() {
        return getString(R.string.special_living);
    }

    @Override
    protected boolean ActivityIsBackUp() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
