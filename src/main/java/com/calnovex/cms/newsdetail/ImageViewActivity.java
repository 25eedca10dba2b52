/*
 * Loads one article through NewsDetailService.getArticle and, in onLoaded, turns its non-blank
 * picture fields into the pages of a ViewPager. A page-change listener keeps a counter in step
 * with the pager. The pictures list is shared by the counter and the adapter, so it is filled
 * before the adapter is set. A failed load only shows a toast and leaves the pager empty.
 */
package com.calnovex.cms.newsdetail;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovex.cms.base.BaseActivity;
import com.calnovex.cms.common.ReadStatusHelper;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.tianjiaoyun.news.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A gallery article ("news_id", or "magic_window_id" for a deep link): its pictures (pic1..pic3),
 * one page each, with the page count. Once shown, the article counts as read.
 */
public class ImageViewActivity extends BaseActivity implements NewsDetailService.ArticleListener {
    private String newsId;
    private final ArrayList<String> pictures = new ArrayList<>();
    private ViewPager pager;
    private TextView count;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image_view;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The int fallback is always computed, and a missing "news_id" gives 0. With neither extra
        // the id is "0"; with only news_id 42 it is "42".
        newsId = extras.getString("magic_window_id", "" + extras.getInt("news_id"));
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_left_navagation_back).setOnClickListener(v -> finish());
        pager = (ViewPager) findViewById(R.id.image_view_pager);
        count = (TextView) findViewById(R.id.image_view_count);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so the second page shows 2 with pictures.size().
                count.setText(getString(R.string.image_view_count_format, position + 1, pictures.size()));
            }
        });
    }

    @Override
    protected void initData() {
        NewsDetailService.getArticle(newsId, this);
    }

    @Override
    public void onLoaded(JSONObject article) {
        ((TextView) findViewById(R.id.tv_home_title)).setText(article.optString("title"));
        // Blank fields are skipped, so pic1 and pic3 with an empty pic2 make two pages, pic1 then
        // pic3.
        for (String key : new String[]{"pic1", "pic2", "pic3"}) {
            if (!StringUtils.isBlank(article.optString(key))) {
                pictures.add(article.optString(key));
            }
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pictures.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is the
                // match test and destroyItem can remove that object directly.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ImageViewActivity.this);
                Glide.with(ImageViewActivity.this).load(pictures.get(position)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // onPageSelected does not fire for the page shown first, so the counter is set here to 1
        // of n; with no pictures it stays untouched.
        if (!pictures.isEmpty()) {
            count.setText(getString(R.string.image_view_count_format, 1, pictures.size()));
        }
        // The read mark uses the article's fileID, which optInt turns into 0 when absent, and is
        // made only when the read-status feature is on.
        if (ReadStatusHelper.isReadStatusMarked(this)) {
            ReadStatusHelper.newsRead(this, article.optInt("fileID"));
        }
    }

    @Override
    public void onFailed() {
        ToastUtils.showShort(this, getString(R.string.network_error));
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
