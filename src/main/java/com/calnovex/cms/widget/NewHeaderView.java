/*
 * Shows up to topCount top articles as swipeable pages, each a picture loaded with Glide. A
 * one-line white title on a translucent dark strip at the bottom follows the selected page.
 * updateDataList keeps the first topCount items, installs a fresh adapter and shows the first
 * title. updateTopArticleNum only changes the count the next updateDataList uses. Tapping a
 * picture picks an ActivityUtils handler by the item's articleType.
 */
package com.calnovex.cms.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovex.cms.common.ActivityUtils;
import com.calnovex.cms.util.StringUtils;
import com.tianjiaoyun.news.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The carousel of a list's top articles: one page per article (picture and title); a tap opens it.
 * Its height is the width divided by the ratio.
 */
public class NewHeaderView extends FrameLayout {
    private final int parentColumnId;
    private final double ratio;
    private final boolean hideReadCount;
    private final ViewPager pager;
    private final TextView title;
    /**
     * Starts empty, so the page listener and getCount work before the first updateDataList.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
    private int topCount;

    public NewHeaderView(Context context, int topCount, int parentColumnId, Double ratio, boolean hideReadCount) {
        super(context);
        this.topCount = topCount;
        this.parentColumnId = parentColumnId;
        // Unboxing a null Double here throws NullPointerException.
        this.ratio = ratio;
        this.hideReadCount = hideReadCount;
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setBackgroundColor(0x88000000);
        title.setPadding(24, 12, 24, 12);
        title.setSingleLine(true);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The listener reads the current dataList, so after updateDataList it takes titles
                // from the new copy.
                title.setText(StringUtils.formatString(dataList.get(position).get("title")));
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height is forced to exactly width divided by ratio: width 1080 with ratio 2.0 gives
        // 540.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (width / ratio), MeasureSpec.EXACTLY));
    }

    public void updateTopArticleNum(int topCount) {
        this.topCount = topCount;
    }

    public void updateDataList(ArrayList<HashMap<String, String>> topDataList) {
        // The kept items are copied into a new list, so later changes to the caller's list leave
        // the pages alone. With 10 items and topCount 5, items 0 to 4 are kept; with 3 items, all
        // 3 are kept.
        dataList = new ArrayList<>(topDataList.subList(0, Math.min(topCount, topDataList.size())));
        // setAdapter does not call onPageSelected, so the first title is set by hand at the end of
        // this method.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return dataList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView, so a view matches only itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                HashMap<String, String> data = dataList.get(position);
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The placeholder shows until pic1 loads.
                Glide.with(getContext()).load(data.get("pic1")).placeholder(R.drawable.new_list_nomal_item_image_big).into(image);
                // Each page's listener captures its own item, so a tap opens the item shown on
                // that page.
                image.setOnClickListener(v -> open(data));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // An empty list clears the title.
        title.setText(dataList.isEmpty() ? "" : StringUtils.formatString(dataList.get(0).get("title")));
    }

    private void open(HashMap<String, String> data) {
        // String.valueOf turns a missing articleType into "null", which falls to default; a switch
        // on a null String would throw instead.
        switch (String.valueOf(data.get("articleType"))) {
            case "1":
                ActivityUtils.dealImageItemClick(getContext(), data, parentColumnId);
                break;
            case "3":
            // Types 3 and 8 share the ad handler, which also receives the type text.
            case "8":
                ActivityUtils.dealAdItemClick(getContext(), data, data.get("articleType"));
                break;
            case "4":
                ActivityUtils.dealSpecial(getContext(), data, hideReadCount);
                break;
            case "6":
                ActivityUtils.dealLive(getContext(), data);
                break;
            default:
                // Any other type, including a missing one, goes to dealItemClick with the parent
                // column id.
                ActivityUtils.dealItemClick(getContext(), data, parentColumnId);
        }
    }
}
