/*
 * Feeds a ListView of news rows, each a HashMap of string fields, and picks a row layout from the
 * articleType and bigPic entries plus any activity, vote or ask start time. The constructors read
 * display switches from string resources and the screen width, then initData splits dataList into
 * topDataList, drawn by one NewHeaderView row, and listDataList. getCount, getItemViewType,
 * getItem and getView each turn a list position into a dataList index from topArticleNum and
 * whether newsSubColumnsList holds entries, so a change to that mapping must be made in all of
 * them. getView reuses tagged row views, fills them, and attaches NewItemOnClickListener, which
 * stores the clicked row in curArticleHashMap and curArticlePosition before routing by articleType
 * through ActivityUtils. The nested GrideAdapter draws the sub-column grid row, and
 * getLivingStatus turns start and end times into a 0, 1 or 2 status for live, activity, vote and
 * ask rows.
 */
package com.calnovex.cms.home.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tianjiaoyun.news.R;
import com.calnovex.cms.ReaderApplication;
import com.calnovex.cms.bean.Column;
import com.calnovex.cms.bean.NewColumn;
import com.calnovex.cms.common.ActivityUtils;
import com.calnovex.cms.common.AdUtils;
import com.calnovex.cms.common.DataAnalysisService;
import com.calnovex.cms.common.MapUtils;
import com.calnovex.cms.common.ReadStatusHelper;
import com.calnovex.cms.common.reminder.ReminderBean;
import com.calnovex.cms.common.reminder.ReminderDbHelper;
import com.calnovex.cms.common.reminder.ReminderHelper;
import com.calnovex.cms.core.cache.ACache;
import com.calnovex.cms.home.ui.WebViewActivity;
import com.calnovex.cms.home.ui.newsFragments.NewsViewPagerFragment;
import com.calnovex.cms.subscription.ui.AllColumnDetailsListActivity;
import com.calnovex.cms.subscription.ui.WebViewTJHActivity;
import com.calnovex.cms.util.DateUtils;
import com.calnovex.cms.util.DisplayUtil;
import com.calnovex.cms.util.Loger;
import com.calnovex.cms.util.StringUtils;
import com.calnovex.cms.util.ToastUtils;
import com.calnovex.cms.view.RatioFrameLayout;
import com.calnovex.cms.view.SelfadaptionImageView;
import com.calnovex.cms.widget.NewHeaderView;
import com.calnovex.cms.widget.TypefaceTextViewInCircle;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 功能:新闻列表的适配器
 * <p/>
 * 按文章类型使用不同的条目布局（置顶、普通、三图、图集、大图、活动、广告、子栏目）
 */

public class NewsAdapter extends BaseAdapter {
    /**
     * Column given to the first constructor, which must not be null because its keyword is read at
     * once; that keyword is parsed as JSON for a hideReadCount flag. The second constructor leaves
     * the field null.
     */
    private Column column;
    /**
     * Set to true by getHeaderType whenever it returns TYPES_16, and never reset in this class.
     * getItemViewType and getView apply their sub-column position shifts only once it is true, so
     * the grid row must have been typed before article rows map through those shifts.
     */
    private boolean isShowSubColumn;
    /**
     * Scratch value of the bigPic entry for whichever row was last typed or bound; getHeaderType
     * resets it to 0 on every call and getView overwrites it for big and active rows, so it
     * carries no meaning from one row to the next.
     */
    private int isBigMode = 0;
    /**
     * Map keys looked up in each article HashMap. getLivingStatus reads the start and end data
     * keys for rows of type living, and NewLivingReminderOnClickListener parses the start data key
     * with the pattern yyyy-MM-dd HH:mm to schedule a reminder.
     */
    private String livingKeyStartData = "直播开始时间";
    private String livingKeyStartTime = "直播开始时间";
    private String livingKeyEndData = "直播结束时间";
    private String livingKeyEndTime = "直播结束时间";
    /**
     * A non-empty value under this key, other than the text null, makes getHeaderType return
     * TYPES_7 whatever the articleType or bigPic; getView checks it first when choosing which
     * status badge to compute.
     */
    private String activeStartTime = "活动开始时间";
    private String activeEndTime = "活动结束时间";
    /**
     * Vote and ask keys: getHeaderType checks the start keys only for articleType 3, while getView
     * and getLivingStatus read both start and end keys for any TYPES_7 row.
     */
    private String voteStartTime = "投票开始时间";
    private String voteEndTime = "投票结束时间";
    private String askStartTime = "提问开始时间";
    private String askEndTime = "提问结束时间";
    /**
     * Parsed from the isLivingShowVideo resource; if that string is missing or not an integer it
     * stays 0. Only the value 0 makes a not-yet-started live row show its reminder button in the
     * normal layout.
     */
    private int isShowLiveVideoType; // 新闻列表，直播是否显示视频
    /**
     * Kept as a field, not a local, so the grid holder from the most recent TYPES_16 create or
     * reuse is the one the TYPES_16 branch fills.
     */
    private ViewHolderTop2 viewHolderTop2; // 子栏目
    /**
     * Suffix appended to single-image URLs. Every constructor branch sets it to the empty string,
     * so the loaded URL equals pic1.
     */
    private String leftImageShowNormalRatio; // 是否使用图片比率
    /**
     * Placeholder for list images: the big drawable when the leftImageShowNormalRatio resource is
     * exactly 1.7778, the left drawable for any other value.
     */
    private int leftImageShowNormalDrawable; // 占位图
    /**
     * Total horizontal space in dp taken from the screen width before it is split into three equal
     * image widths.
     */
    private int listThreeArticalImagePadding = 28;//dp
    /**
     * Width in px of each image in three-image and image-set rows, fixed at construction, so a
     * later width change is not picked up by this adapter.
     */
    private int listThreeImageWithPx; // 3图列表图片的宽
    private int listThreeImageHeightPx; // 3图列表图片的高
    private float listThreeArticalImageShowNormalRatio; // 3图列表图片的比率
    /**
     * Screen width in px from the default display at construction, the base for the three-image
     * sizes.
     */
    private int phoneDisplayWith;
    /**
     * Server-side switch to hide read counts. It comes from the column keyword JSON or
     * setHideReadCountFromServer, decides visibility whenever the read-count resources are not 0,
     * and is passed on to NewHeaderView and ActivityUtils.dealSpecial.
     */
    private boolean hideReadCountFromServer;
    // 是否显示阅读量
    private boolean isShowReadCount;
    // 是否显示直播阅读人数
    private boolean isShowLiveReadCount;
    // 是否显示时间
    private boolean isShowPublishTime;
    /**
     * 1->有图显示图片，无图隐藏; 2->无图时显示默认图
     */
    private String isShowArticleDefaultImage = "1";
    /**
     * Same object as activity; the constructors cast the context to Activity, so passing any other
     * Context throws ClassCastException.
     */
    private Context mContext;
    private Activity activity;

    /**
     * Order matters here: topArticleNum is stored before initData so the split uses it, and
     * hideReadCountFromServer is parsed from the column keyword before the read-count switches,
     * which fall back to it.
     */
    public NewsAdapter(Context context, ArrayList<HashMap<String, String>> newsHashMapListData, int topArticleNum, Column column) {
        this.activity = (Activity) context;
        this.mContext = context;
        this.dataList = newsHashMapListData;
        this.topArticleNum = topArticleNum;
        this.column = column;
        // An input like {"hideReadCount":1} sets the flag. Invalid JSON, a missing key or a
        // non-integer value throws inside the try and is swallowed, leaving the flag false.
        String keyword = column.keyword;
        if (!StringUtils.isBlank(keyword)) {
            try {
                JSONObject jsonObject = new JSONObject(keyword);
                if (1 == jsonObject.getInt("hideReadCount")) {
                    hideReadCountFromServer = true;
                }
            } catch (Exception e) {
            }
        }

        // 直播是否显示视频
        try {
            // A missing or non-numeric resource throws NumberFormatException, which is swallowed,
            // so isShowLiveVideoType keeps 0.
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }

        // Replaces the field default; the normal-layout branches of getView act on 1 or 2 and hide
        // list images for any other value.
        isShowArticleDefaultImage = context.getResources().getString(R.string.isShowArticleDefaultImage);

        // Splits into topDataList and listDataList before the read-count checks below, which do
        // not depend on the split.
        initData(newsHashMapListData);

        // 是否显示阅读量
        String isShowReadCountStr = context.getString(R.string.isShowReadCount);

        // Only the exact string 0 turns counts off. Otherwise the server flag decides: a resource
        // of 1 with hideReadCount 1 in the keyword JSON still hides them.
        if (!StringUtils.isBlank(isShowReadCountStr) && isShowReadCountStr.equals("0")) {
            isShowReadCount = false;
        } else {
            isShowReadCount = !hideReadCountFromServer;
        }
        // 是否显示直播栏目阅读人数
        String isShowLiveReadCountStr = context.getString(R.string.isShowLiveReadCount);

        // Live rows (articleType 6) use this flag instead of isShowReadCount, with the same
        // 0-or-server rule.
        if (!StringUtils.isBlank(isShowLiveReadCountStr) && isShowLiveReadCountStr.equals("0")) {
            isShowLiveReadCount = false;
        } else {
            isShowLiveReadCount = !hideReadCountFromServer;
        }

        // 是否显示发布时间
        String isShowPublishTimeStr = context.getString(R.string.isShowPublishTime);

        // Any value other than 0, blank included, shows publish times.
        if (!StringUtils.isBlank(isShowPublishTimeStr) && isShowPublishTimeStr.equals("0")) {
            isShowPublishTime = false;
        } else {
            isShowPublishTime = true;
        }

        // The resource is compared as text, so 1.7778 must match exactly; 1.3334 and every other
        // value give the same result.
        String leftImageShowNormalRatioFloat = context.getResources().getString(R.string.leftImageShowNormalRatio);
        if (leftImageShowNormalRatioFloat.equals("1.3334")) {
            leftImageShowNormalRatio = "";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;

        } else if (leftImageShowNormalRatioFloat.equals("1.7778")) {
            leftImageShowNormalRatio = "";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
        } else {
            leftImageShowNormalRatio = "";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
        }

        // The resource value 0 puts the single image on the left; any other value puts it on the
        // right, and getView toggles the two image frames from this flag.
        newListImageIsLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0") ? true : false;

        // The cast activity supplies the window manager; getSize gives the usable width in px.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        phoneDisplayWith = point.x;
        Loger.i(TAG, "NewsAdapter-displayWith-" + phoneDisplayWith);

        //nomal_3_image
        listThreeArticalImageShowNormalRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        // Float.valueOf above throws NumberFormatException if the ratio resource is not numeric.
        // Worked example: a 1080 px screen where dip2px turns 28 dp into 84 px gives (1080 - 84) /
        // 3 = 332 px per image.
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(context, listThreeArticalImagePadding)) / 3;
        // Height is width divided by the ratio and truncated: with 332 px and a ratio of 1.5, 332
        // / 1.5 = 221.33 gives 221 px.
        listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
        Loger.i(TAG, "NewsAdapter-0-displayWith-" + listThreeImageWithPx + "，listThreeImageHeightPx：" + listThreeImageHeightPx);


    }

    /**
     * Same setup as the Column constructor but without a Column: hideReadCountFromServer starts
     * false, so the read-count switches follow the resources alone until
     * setHideReadCountFromServer is called. columnFullName is kept for click routing and
     * analytics.
     */
    public NewsAdapter(Context context, ArrayList<HashMap<String, String>> newsHashMapListData, int topArticleNum, String columnFullName) {
        this.activity = (Activity) context;
        this.mContext = context;
        this.dataList = newsHashMapListData;
        this.columnFullName = columnFullName;
        this.topArticleNum = topArticleNum;


        // 直播是否显示视频
        try {
            isShowLiveVideoType = Integer.parseInt(ReaderApplication.getInstace().getResources().getString(R.string.isLivingShowVideo));
        } catch (Exception e) {
        }

        isShowArticleDefaultImage = context.getResources().getString(R.string.isShowArticleDefaultImage);


        initData(newsHashMapListData);

        // 是否显示阅读量
        String isShowReadCountStr = context.getString(R.string.isShowReadCount);

        // Same rule as the other constructor, but with hideReadCountFromServer still false only an
        // exact 0 hides counts here.
        if (!StringUtils.isBlank(isShowReadCountStr) && isShowReadCountStr.equals("0")) {
            isShowReadCount = false;
        } else {
            isShowReadCount = !hideReadCountFromServer;
        }
        // 是否显示直播栏目阅读人数
        String isShowLiveReadCountStr = context.getString(R.string.isShowLiveReadCount);

        if (!StringUtils.isBlank(isShowLiveReadCountStr) && isShowLiveReadCountStr.equals("0")) {
            isShowLiveReadCount = false;
        } else {
            isShowLiveReadCount = !hideReadCountFromServer;
        }

        // 是否显示发布时间
        String isShowPublishTimeStr = context.getString(R.string.isShowPublishTime);

        if (!StringUtils.isBlank(isShowPublishTimeStr) && isShowPublishTimeStr.equals("0")) {
            isShowPublishTime = false;
        } else {
            isShowPublishTime = true;
        }

        String leftImageShowNormalRatioFloat = context.getResources().getString(R.string.leftImageShowNormalRatio);
        if (leftImageShowNormalRatioFloat.equals("1.3334")) {
            leftImageShowNormalRatio = "";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;

        } else if (leftImageShowNormalRatioFloat.equals("1.7778")) {
            leftImageShowNormalRatio = "";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_big;
        } else {
            leftImageShowNormalRatio = "";
            leftImageShowNormalDrawable = R.drawable.new_list_nomal_item_image_left;
        }

        newListImageIsLeft = context.getResources().getString(R.string.newListImageIsLeft).equals("0") ? true : false;

        Loger.i(TAG, "NewsAdapter-1-00000-");
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        phoneDisplayWith = point.x;
        Loger.i(TAG, "NewsAdapter-displayWith-" + phoneDisplayWith);

        //nomal_3_image
        listThreeArticalImageShowNormalRatio = Float.valueOf(context.getResources().getString(R.string.listThreeArticalImageShowNormalRatio));
        listThreeImageWithPx = (phoneDisplayWith - DisplayUtil.dip2px(context, listThreeArticalImagePadding)) / 3;
        listThreeImageHeightPx = (int) (listThreeImageWithPx / listThreeArticalImageShowNormalRatio);
        Loger.i(TAG, "NewsAdapter-1-displayWith-" + listThreeImageWithPx + "，listThreeImageHeightPx：" + listThreeImageHeightPx);


    }

    /**
     * Replaces dataList with the caller's list object and re-splits it. No notifyDataSetChanged is
     * made here, so the caller must make it for the ListView to redraw.
     */
    public void setNewsDataList(ArrayList<HashMap<String, String>> newsHashMapListData) {
        this.dataList = newsHashMapListData;
        initData(this.dataList);
    }

    /**
     * Appends only element 0 of the argument and throws IndexOutOfBoundsException if the argument
     * is empty. The split is rebuilt from the whole list.
     */
    public void setNewsDataList(ArrayList<HashMap<String, String>> newsHashMapListData, int number) {
        // Adds to the adapter's current dataList in place, so when that list is the object a
        // caller passed in earlier, the caller's list grows too.
        this.dataList.add(newsHashMapListData.get(0));
        initData(this.dataList);
    }

    /**
     * Does not call initData: getCount and the position mapping use the new value at once, while
     * topDataList and listDataList keep the old split until the next setNewsDataList.
     */
    public void setTopArticleNum(int topArticleNum) {
        this.topArticleNum = topArticleNum;
    }

    /**
     * Also sets columnFullName, which later clicks copy into the row map and report to
     * DataAnalysisService.
     */
    public void setNewsDataList(ArrayList<HashMap<String, String>> newsHashMapListData, String columnFullName) {
        this.dataList = newsHashMapListData;
        this.columnFullName = columnFullName;
        initData(newsHashMapListData);
    }

    /**
     * Re-derives only isShowReadCount; isShowLiveReadCount keeps the value computed in the
     * constructor, so live rows do not follow this later change.
     */
    public void setHideReadCountFromServer(boolean hideReadCountFromServer) {
        this.hideReadCountFromServer = hideReadCountFromServer;

        // 是否显示阅读量
        String isShowReadCountStr = mContext.getString(R.string.isShowReadCount);
        if (!StringUtils.isBlank(isShowReadCountStr) && isShowReadCountStr.equals("0")) {
            isShowReadCount = false;
        } else {
            isShowReadCount = !hideReadCountFromServer;
        }
    }

    /**
     * With topArticleNum 0, listDataList becomes the argument itself and topDataList is left
     * unchanged. Otherwise both lists are cleared and refilled in order: the first
     * min(topArticleNum, size) maps go to topDataList, the rest to listDataList. Example:
     * topArticleNum 3 and 10 maps give 3 header maps and 7 list maps; topArticleNum 3 and 2 maps
     * give 2 and 0.
     */
    private void initData(ArrayList<HashMap<String, String>> newsHashMapListData) {
        if (topArticleNum == 0) {
            listDataList = newsHashMapListData;
        } else {
            int topCount = Math.min(topArticleNum, newsHashMapListData.size());
            topDataList.clear();
            listDataList.clear();
            for (int i = 0; i < newsHashMapListData.size(); i++) {
                HashMap<String, String> dataMap = newsHashMapListData.get(i);
                // Same as i < topCount: indexes 0 to topCount - 1 go to the header.
                if (i <= topCount - 1) {
                    topDataList.add(dataMap);
                } else {
                    listDataList.add(dataMap);
                }
            }
        }
    }

    /**
     * Row count: one header row when topArticleNum is above 0, one grid row when
     * newsSubColumnsList has entries, plus the dataList entries not in the header; getItemViewType
     * and getView rely on the same layout of rows.
     */
    @Override
    public int getCount() {
        int vlaue = 0;
        // With a grid: topArticleNum 0 and 10 items give 10 + 1 = 11 rows; topArticleNum 3 and 10
        // items give 10 - 3 + 2 = 9 (header, grid, 7 articles); 3 or fewer items give 2. A null
        // dataList still yields the grid row, plus the header when topArticleNum is above 0.
        if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {//有子栏目
            if (topArticleNum <= 0) {
                vlaue = dataList == null ? 1 : dataList.size() + 1;
            } else {
                if (dataList == null) {
                    vlaue = 2;
                } else {
                    vlaue = dataList.size() > topArticleNum ? dataList.size() - topArticleNum + 2 : 2;
                }
            }
        } else {
            // Without a grid an empty or null list gives 0 rows. topArticleNum 3 with 10 items
            // gives 1 + 7 = 8; with 3 or fewer items only the header row remains, 1.
            if (dataList == null || dataList.size() == 0) {
                vlaue = 0;
            } else {
                if (topArticleNum > 0) {
                    if (dataList != null && dataList.size() > topArticleNum) {
                        vlaue = 1 + (dataList.size() - topArticleNum);
                    } else {
                        vlaue = 1;
                    }

                } else {
                    vlaue = dataList.size();
                }
            }

        }

        return vlaue;
    }

    /**
     * Position 0 with topArticleNum other than 0 keeps type 0, which equals TYPES_TOP, the header
     * row. Every other position is turned into a dataList index and passed to getHeaderType; the
     * branches below do the same arithmetic as getView.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        int curPosition = position;
        if (curPosition == 0) {
            if (topArticleNum == 0) {
                type = getHeaderType(curPosition, true);
            }
        } else {
            // Header at 0, grid at 1, articles from 2: position p maps to p - 2 + topArticleNum,
            // so topArticleNum 3 and position 2 give index 3. Position 1 stays 1, which
            // getHeaderType reads as the grid row. This shift waits for isShowSubColumn, so until
            // the grid row has been typed a later position keeps its raw value.
            if (topArticleNum > 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0) {// 有子栏目
                // With one top article, row 2 maps to dataList index 1. getHeaderType would
                // otherwise read index 1 as the grid row because of its realPosition == 1 check,
                // so allowSubColumnRow false keeps it an article.
                if (topArticleNum == 1 && curPosition == 2) {
                    return getHeaderType(1, false);
                }
                if (curPosition >= 2) {
                    curPosition = curPosition - 2 + topArticleNum;
                }
            }
            // Grid at 0 with no header: position p maps to p - 1, so position 1 reads dataList
            // index 0.
            if (topArticleNum == 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0 && curPosition > 0) {
                // Without top articles the grid sits at row 0, so each later row shifts back by
                // one. allowSubColumnRow false stops getHeaderType from treating dataList index 0
                // as the grid.
                curPosition--;
                type = getHeaderType(curPosition, false);
            } else {
                // Header at 0 and no grid: position p maps to p - 1 + topArticleNum, so
                // topArticleNum 3 and position 1 give index 3, the first entry after the header
                // ones. With neither header nor grid the position is the index.
                if ((newsSubColumnsList == null || newsSubColumnsList.size() <= 0) && topArticleNum > 0) {
                    curPosition = curPosition - 1 + topArticleNum;
                }
                type = getHeaderType(curPosition, true);
            }
        }
        return type;
    }

    //根据真实的position返回对应的type，按articleType判断
    private int getHeaderType(int realPosition, boolean allowSubColumnRow) {
        int type = 99;
        HashMap<String, String> thisMap = null;
        if (realPosition == 0) {
            thisMap = dataList.get(realPosition);
            // TYPES_16 is chosen only when allowSubColumnRow is true. Callers pass false for rows
            // they already know are articles.
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && topArticleNum == 0 && allowSubColumnRow) {// 有子栏目
                isShowSubColumn = true;
                type = TYPES_16;
            }
        } else if (topArticleNum == 0) {
            thisMap = dataList.get(realPosition);
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && allowSubColumnRow && realPosition == 0) {// 有子栏目
                isShowSubColumn = true;
                type = TYPES_16;
            }
        } else if (dataList.size() >= realPosition) {
            // Example: 5 entries and realPosition 5 read index 4.
            if (dataList.size() == realPosition && dataList.size() >= realPosition - 1) {
                thisMap = dataList.get(realPosition - 1);
            } else {
                thisMap = dataList.get(realPosition);
            }
            //当有子栏目，且position等于1的时候，代表着当前是子栏目
            if (newsSubColumnsList != null && newsSubColumnsList.size() > 0 && realPosition == 1 && allowSubColumnRow) {
                isShowSubColumn = true;
                type = TYPES_16;
            }
        }
        // Drops the map for the grid row so the articleType switch below cannot replace TYPES_16.
        if (type == TYPES_16) {
            thisMap = null;
        }

        if (thisMap != null) {
            String articleType = MapUtils.getString(thisMap, "articleType");

            // A blank bigPic means no big mode. parseInt throws NumberFormatException when bigPic
            // is present but not an integer.
            isBigMode = 0;
            if (!StringUtils.isBlank(MapUtils.getString(thisMap, "bigPic"))) {
                isBigMode = Integer.parseInt(MapUtils.getString(thisMap, "bigPic"));
            }

            // articleType 0 and 5 map to TYPES_0, 1 to TYPES_1, 2 to TYPES_2, 4 to TYPES_3, 3 to
            // TYPES_4, 6 to TYPES_6 and 7 to TYPES_7, each in its _BIG form when bigPic is 1 or 2;
            // 8 always gives TYPES_8, and other values leave 99. Switching on a null String throws
            // NullPointerException.
            switch (articleType) {
                case "0":
                    if (isBigMode == 1 || isBigMode == 2) {
                        type = TYPES_0_BIG;
                    } else {
                        type = TYPES_0;
                    }
                    break;
                case "5":
                    if (isBigMode == 1 || isBigMode == 2) {
                        type = TYPES_0_BIG;
                    } else {
                        type = TYPES_0;
                    }
                    break;
                case "1":

                    if (isBigMode == 1 || isBigMode == 2) {
                        type = TYPES_1_BIG;
                    } else {
                        type = TYPES_1;
                    }

                    break;
                case "2":
                    if (isBigMode == 1 || isBigMode == 2) {
                        type = TYPES_2_BIG;
                    } else {
                        type = TYPES_2;
                    }

                    break;
                case "4":
                    if (isBigMode == 1 || isBigMode == 2) {
                        type = TYPES_3_BIG;
                    } else {
                        type = TYPES_3;
                    }

                    break;
                case "3":
                    //广告
                    if (isBigMode == 1 || isBigMode == 2) {
                        type = TYPES_4_BIG;
                    } else {
                        type = TYPES_4;
                    }

                    //有投票或提问时间的按活动样式显示
                    String startTime = MapUtils.getString(thisMap, voteStartTime);
                    String askTime = MapUtils.getString(thisMap, askStartTime);
                    // For articleType 3, a vote or ask start time that is present and not the text
                    // null turns the row into TYPES_7, even in big mode.
                    if (startTime != null && !"null".equalsIgnoreCase(startTime) && startTime.length() > 0) {
                        type = TYPES_7;
                    } else if (askTime != null && !"null".equalsIgnoreCase(askTime) && askTime.length() > 0) {
                        type = TYPES_7;
                    }
                    break;
                case "6":
                    //直播
                    if (isBigMode == 1 || isBigMode == 2) {
                        type = TYPES_6_BIG;
                    } else {
                        type = TYPES_6;
                    }

                    break;
                case "7":
                    if (isBigMode == 1 || isBigMode == 2) {
                        type = TYPES_7_BIG;
                    } else {
                        type = TYPES_7;
                    }
                    break;
                case "8":
                    type = TYPES_8;

                    break;
                default:
                    break;
            }
            // Runs after the switch, so an activity start time replaces every articleType's type,
            // TYPES_8 and the big forms included, with TYPES_7.
            String startTime = MapUtils.getString(thisMap, activeStartTime);
            if (startTime != null && !"null".equalsIgnoreCase(startTime) && startTime.length() > 0) {
                type = TYPES_7;
            }
        }
        return type;
    }

    private static final String TAG = "NewsAdapter";
    /**
     * getViewTypeCount returns this; the constants run from 0x00 to 0x10, exactly 17 values, and
     * ListView needs each type from getItemViewType to be below this count, so a new type needs a
     * larger count.
     */
    private final int type_count = 17;
    private final int TYPES_TOP = 0x00;
    private final int TYPES_0 = 0x01;
    private final int TYPES_1 = 0x02;
    private final int TYPES_2 = 0x03;
    private final int TYPES_3 = 0x04;
    private final int TYPES_4 = 0x05;
    private final int TYPES_6 = 0x06;
    private final int TYPES_7 = 0x07;
    private final int TYPES_8 = 0x08;
    private final int TYPES_16 = 0x10;//子栏目

    /**
     * Big-image forms chosen when bigPic is 1 or 2. All share ViewHolderBig; TYPES_7_BIG inflates
     * the active layout, the others the big layout.
     */
    private final int TYPES_0_BIG = 0x09;
    private final int TYPES_1_BIG = 0x0A;
    private final int TYPES_2_BIG = 0x0B;
    private final int TYPES_3_BIG = 0x0C;
    private final int TYPES_4_BIG = 0x0D;
    private final int TYPES_6_BIG = 0x0E;
    private final int TYPES_7_BIG = 0x0F;

    @Override
    public int getViewTypeCount() {
        return type_count;
    }

    /**
     * The list object handed to a constructor or setter, not a copy, so outside edits to it are
     * what the adapter reads on its next call. Every article row resolves to an index in this
     * list.
     */
    private ArrayList<HashMap<String, String>> dataList = new ArrayList();

    /**
     * Any non-null newsSubColumnsList, even an empty one, selects the grid offsets here. With
     * topArticleNum 0, position 0 returns null and position p returns dataList index p; with a
     * header, position p returns index p + topArticleNum - 2. Without the list: index p, or p +
     * topArticleNum - 1 with a header.
     */
    @Override
    public Object getItem(int position) {
        if (newsSubColumnsList != null && newsSubColumnsList.size() >= 0) {
            if (topArticleNum == 0) {
                if (position != 0) {
                    return dataList.get(position);
                } else {
                    return null;
                }

            } else {
                return dataList.get(position + topArticleNum - 2);
            }
        } else {
            if (topArticleNum == 0) {
                return dataList.get(position);
            } else {
                return dataList.get(position + topArticleNum - 1);
            }

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Cache from ACache.get with the application context, created once per adapter instance.
     */
    public ACache mCache = ACache.get(ReaderApplication.applicationContext);
    /**
     * Header maps filled by initData and handed to NewHeaderView on every bind of the header row.
     */
    private ArrayList<HashMap<String, String>> topDataList = new ArrayList();
    private ArrayList<HashMap<String, String>> listDataList = new ArrayList();
    /**
     * Number of leading dataList entries shown in the header row. It is public, so a direct write
     * skips initData just as setTopArticleNum does.
     */
    public int topArticleNum;
    /**
     * Passed to NewHeaderView at creation and to ActivityUtils for article and image clicks; 0
     * unless a caller sets it.
     */
    public int thisParentColumnId = 0;
    private String thisParentColumnName = "";
    private String columnId = "&columnId=";
    /**
     * Set by the second constructor or setNewsDataList; the click listener puts it, or the empty
     * string, into the row map under columnFullColumn and sends it with the analytics event.
     */
    private String columnFullName;


    /**
     * Binds one row: recovers or creates the holder, resolves the row's dataList map, reads its
     * fields into locals, fills the layout for the type, then attaches the row click listener and
     * hides the containers view when the type badge is hidden.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        int type;
        ViewHolderNomal viewHolderList = null;
        ViewHolderImageNomal viewHolderImageNomal = null;
        ViewHolderTop viewHolderTop = null;
        ViewHolderBig viewHolderBigVote = null;
        ViewHolderBig viewHolderBig = null;
        ViewHolderAd viewHolderAd = null;
        //需要根据convertView == null 和 getTag()!=null 检测 convertView 有没有被复用
        if (convertView != null && convertView.getTag() != null) {
            type = (Integer) convertView.getTag(R.id.WHAT_TYPE_TAG);

            //被复用时，按convertView记录的type取出ViewHolder
            switch (type) {
                case TYPES_TOP:
                    viewHolderTop = (ViewHolderTop) convertView.getTag();
                    break;
                case TYPES_0:
                case TYPES_2:
                case TYPES_3:
                case TYPES_4:
                case TYPES_6:
                    viewHolderList = (ViewHolderNomal) convertView.getTag();
                    break;
                case TYPES_1:
                    viewHolderImageNomal = (ViewHolderImageNomal) convertView.getTag();
                    break;
                case TYPES_7:
                    viewHolderBigVote = (ViewHolderBig) convertView.getTag();
                    break;
                case TYPES_8:
                    viewHolderAd = (ViewHolderAd) convertView.getTag();
                    break;
                case TYPES_16:
                    viewHolderTop2 = (ViewHolderTop2) convertView.getTag();
                    break;
                case TYPES_0_BIG:
                case TYPES_1_BIG:
                case TYPES_2_BIG:
                case TYPES_3_BIG:
                case TYPES_4_BIG:
                case TYPES_6_BIG:
                case TYPES_7_BIG:
                    viewHolderBig = (ViewHolderBig) convertView.getTag();
                    break;
                default:
                    break;
            }
        } else {//convertView == null 或者convertView.getTag()==null
            //获取viewType
            type = getItemViewType(position);
            //没有被复用，填充不同的布局
            switch (type) {
                case TYPES_TOP:
                    // The header gets the smaller of topArticleNum and the list size, so 5 and 3
                    // give 3 items; headrViewRatio must parse as a double or Double.parseDouble
                    // throws.
                    int topCount = Math.min(topArticleNum, dataList.size());
                    convertView = new NewHeaderView(mContext, topCount, thisParentColumnId, Double.valueOf(Double.parseDouble(mContext.getResources().getString(R.string.headrViewRatio))), hideReadCountFromServer);
                    viewHolderTop = new ViewHolderTop();
                    viewHolderTop.newHeaderView = (NewHeaderView) convertView;
                    convertView.setTag(viewHolderTop);
                    // Both tags are needed: the default tag holds the holder and WHAT_TYPE_TAG
                    // holds the type read back when the view is reused.
                    convertView.setTag(R.id.WHAT_TYPE_TAG, type);
                    break;
                case TYPES_0:
                case TYPES_2:
                case TYPES_3:
                case TYPES_4:
                case TYPES_6:
                    // One layout serves five types; the binding below shows its single-image,
                    // three-image or video part from articleType and the pic fields. Inflating
                    // with parent and false applies the parent's layout params without attaching
                    // the view.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_nomal_item, parent, false);
                    viewHolderList = new ViewHolderNomal(convertView);
                    convertView.setTag(viewHolderList);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, type);
                    break;
                case TYPES_1:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_nomal_image_item, parent, false);
                    viewHolderImageNomal = new ViewHolderImageNomal(convertView);
                    convertView.setTag(viewHolderImageNomal);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, type);
                    break;
                case TYPES_7:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_active_item, parent, false);
                    viewHolderBigVote = new ViewHolderBig(convertView);
                    convertView.setTag(viewHolderBigVote);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, type);
                    break;
                case TYPES_8:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_ad_item, parent, false);
                    viewHolderAd = new ViewHolderAd(convertView);
                    convertView.setTag(viewHolderAd);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, type);
                    break;
                case TYPES_0_BIG:
                case TYPES_1_BIG:
                case TYPES_2_BIG:
                case TYPES_3_BIG:
                case TYPES_4_BIG:
                case TYPES_6_BIG:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_big_item, parent, false);
                    viewHolderBig = new ViewHolderBig(convertView);
                    convertView.setTag(viewHolderBig);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, type);
                    break;
                // Uses the active layout like TYPES_7 but is filled through the big branch below.
                case TYPES_7_BIG:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_active_item, parent, false);
                    viewHolderBig = new ViewHolderBig(convertView);
                    convertView.setTag(viewHolderBig);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, type);
                    break;
                case TYPES_16:
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_top_2_item, parent, false);
                    viewHolderTop2 = new ViewHolderTop2(convertView);
                    convertView.setTag(viewHolderTop2);
                    convertView.setTag(R.id.WHAT_TYPE_TAG, type);
                    break;
                // Any other type, such as 99, creates no view, so convertView keeps whatever was
                // passed in.
                default:
                    break;
            }
        }

        HashMap<String, String> hashMapData = null;

        String articleTitle = null;//文章标题
        String readCount = null;//阅读人数
        String tag = null;//文章类型的标签
        String tagColor = null;//文章类型标签颜色
        String zeropublishTime = null;//发布时间
        String publishTime = null;//发布时间
        String realPublishTime = null;
        String newPic1 = null;//图片
        String zeroPublishSource = null;
        String SourceFrom = null;
        String newPic2 = null;//图片
        String newPic3 = null;//图片
        String adimgUrl = null; //广告url
        String articleType = null;//文章类型
        //textView
        TextView tv_new_title = null;
        TextView article_title = null;//文章标题
        // Turns the position into a dataList index with the same shifts as getItemViewType: minus
        // 2 past header and grid, minus 1 past the grid alone, minus 1 for the header alone, then
        // plus topArticleNum; the grid shifts wait for isShowSubColumn there too. Header and grid
        // rows get an index as well, e.g. topArticleNum 3 with a grid gives 3 and 4 for positions
        // 0 and 1, which only feeds the row click listener attached at the end.
        int realPosition = position;
        if (topArticleNum > 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0) {// 有子栏目
            if (realPosition >= 2) {
                realPosition -= 2;
            }
        }
        if (topArticleNum == 0 && isShowSubColumn && newsSubColumnsList != null && newsSubColumnsList.size() > 0) {// 有子栏目
            if (realPosition > 0) {
                realPosition = realPosition - 1;
            }
        }

        if (newsSubColumnsList == null || newsSubColumnsList.size() <= 0) {
            if (topArticleNum > 0) {
                realPosition = realPosition - 1;
            }
        }

        realPosition = realPosition + topArticleNum;
        // An index past the end leaves hashMapData and every field local null; the TYPES_TOP and
        // TYPES_16 branches do not read them, while the article branches need a map.
        if (dataList.size() > realPosition) {
            hashMapData = dataList.get(realPosition);
        }
        if (hashMapData != null) {
            String id = hashMapData.get("fileID");
            articleTitle = hashMapData.get("title");
            tag = hashMapData.get("tag");
            tagColor = hashMapData.get("tagColor");
            zeroPublishSource = hashMapData.get("source");
            if (zeroPublishSource != null && !zeroPublishSource.equals("")) {

                SourceFrom = zeroPublishSource;
            }
            // publishTime is formatted by DateUtils.setDate1; realPublishTime, from a separate
            // entry, is made relative by transRelativeTime and used for special rows (articleType
            // 4).
            zeropublishTime = hashMapData.get("publishTime");
            if (zeropublishTime != null && !zeropublishTime.equals("")) {
                publishTime = DateUtils.setDate1(zeropublishTime);
            }
            zeropublishTime = hashMapData.get("realPublishTime");
            if (zeropublishTime != null && !zeropublishTime.equals("")) {
                realPublishTime = DateUtils.transRelativeTime(zeropublishTime);
            }
            //imgUrl
            newPic1 = hashMapData.get("pic1");
            newPic2 = hashMapData.get("pic2");
            newPic3 = hashMapData.get("pic3");
            adimgUrl = hashMapData.get("imgUrl");
            //articleType
            articleType = hashMapData.get("articleType");
            // readCount is the countClick value plus a joined-count suffix for live rows or a
            // read-count suffix otherwise. A missing countClick becomes the text null before the
            // suffix, and the result is never empty, so later isEmpty checks on it show the count
            // whenever the row has a map.
            if ("6".equals(articleType)) {//直播人数
                readCount = hashMapData.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_join);
            } else {
                readCount = hashMapData.get("countClick") + ReaderApplication.getInstace().getResources().getString(R.string.people_read);
            }
        }


        switch (type) {
            case TYPES_TOP:
                // Each bind pushes the current topDataList and topArticleNum into the existing
                // NewHeaderView, so a reused header shows the split made by the latest
                // setNewsDataList.
                viewHolderTop.newHeaderView.updateDataList(topDataList);
                viewHolderTop.newHeaderView.updateTopArticleNum(topArticleNum);
                break;
            case TYPES_7:
                Loger.i(TAG, "NewsAdapter-TYPES_7-title" + articleTitle);
                // hashMapData must be non-null here, as toString and get are called on it.
                Loger.i(TAG, "NewsAdapter-TYPES_7-viewHolderBigActive:" + hashMapData.toString());
                viewHolderBigVote.tvNewsItemTitle.setText(StringUtils.formatString(articleTitle));
                tv_new_title = viewHolderBigVote.tvNewsItemTitle;
                viewHolderBigVote.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                viewHolderBigVote.tvReadCount.setText(readCount);
                String activeEndTimeStr = hashMapData.get(activeEndTime);
                String activeStartTimeStr = hashMapData.get(activeStartTime);
                String voteStartTimeStr = hashMapData.get(voteStartTime);
                String voteEndTimeStr = hashMapData.get(voteEndTime);
                String askStartTimesStr = hashMapData.get(askStartTime);
                String askEndTimeStr = hashMapData.get(askEndTime);
                String tempType = "";
                HashMap<String, String> activeStatusMap = null;

                // Status comes from the first present start time among activity, vote and ask, in
                // that order. The computed showTime is copied into both the start and end strings,
                // so whichever label is used shows the same text; for an ended row showTime is
                // absent and both become null.
                if (activeStartTimeStr != null && !"null".equalsIgnoreCase(activeStartTimeStr) && activeStartTimeStr.length() > 0) {//针对活动
                    tempType = "active";
                    activeStatusMap = getLivingStatus(hashMapData, tempType);
                    activeEndTimeStr = activeStatusMap.get("showTime");
                    activeStartTimeStr = activeEndTimeStr;

                } else if (voteStartTimeStr != null && !"null".equalsIgnoreCase(voteStartTimeStr) && voteStartTimeStr.length() > 0) {//针对投票
                    tempType = "vote";
                    activeStatusMap = getLivingStatus(hashMapData, tempType);
                    activeEndTimeStr = activeStatusMap.get("showTime");
                    activeStartTimeStr = activeEndTimeStr;
                } else if (askStartTimesStr != null && !"null".equalsIgnoreCase(askStartTimesStr) && askStartTimesStr.length() > 0) {//针对提问
                    tempType = "ask";
                    activeStatusMap = getLivingStatus(hashMapData, tempType);
                    activeEndTimeStr = activeStatusMap.get("showTime");
                    activeStartTimeStr = activeEndTimeStr;
                }

                viewHolderBigVote.tvNewsItemType.setVisibility(View.GONE);
                Loger.e("AAAAAAAAAA:", hashMapData.get("title") + "");
                // activeStatusMap is assigned only in the branches above. A row without any of the
                // three start times, or with a blank status, leaves the badge text unchanged.
                if (activeStatusMap != null && !StringUtils.isBlank(activeStatusMap.get("livingStatus"))) {
                    // Status 0, not started: pre-start label and background, and when a showTime
                    // exists the publish-time view shows it with the start suffix.
                    if ("0".equals(activeStatusMap.get("livingStatus"))) {
                        viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_wait_start));
                        viewHolderBigVote.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                        viewHolderBigVote.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);

                        if (!StringUtils.isBlank(activeEndTimeStr)) {
                            viewHolderBigVote.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigVote.tvNewsItemPublishTime.setText(activeStartTimeStr + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        }

                    } else if ("1".equals(activeStatusMap.get("livingStatus"))) {

                        // Status 1, running: the time shown counts to the end, and ask rows
                        // replace the label with their own running text.
                        viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting));
                        viewHolderBigVote.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                        viewHolderBigVote.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);

                        if (!StringUtils.isBlank(activeEndTimeStr)) {
                            viewHolderBigVote.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigVote.tvNewsItemPublishTime.setText(activeEndTimeStr + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        if ("ask".equalsIgnoreCase(tempType)) {
                            viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_starting_ask));
                        }
                    } else if (activeStatusMap.get("livingStatus").equals("2")) {
                        // Status 2, ended: the back label depends on the kind; the time text is
                        // written, then the final setVisibility hides that view.
                        if ("active".equalsIgnoreCase(tempType)) {
                            viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active_back));
                        } else if ("vote".equalsIgnoreCase(tempType)) {
                            viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote_back));
                        } else if ("ask".equalsIgnoreCase(tempType)) {
                            viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask_back));
                        }
                        viewHolderBigVote.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                        viewHolderBigVote.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                        if (!StringUtils.isBlank(activeEndTimeStr)) {
                            viewHolderBigVote.tvNewsItemPublishTime.setVisibility(View.VISIBLE);
                            viewHolderBigVote.tvNewsItemPublishTime.setText(activeEndTimeStr + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        }
                        viewHolderBigVote.tvNewsItemPublishTime.setVisibility(View.GONE);
                    } else {
                        // Any other non-blank status only sets the kind's plain label.
                        if ("active".equalsIgnoreCase(tempType)) {
                            viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_active));
                        } else if ("vote".equalsIgnoreCase(tempType)) {
                            viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_vote));
                        } else if ("ask".equalsIgnoreCase(tempType)) {
                            viewHolderBigVote.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_ask));
                        }
                    }
                }
                // The tag view shows the tag, or the source when no tag exists.
                if (!StringUtils.isBlank(tag)) {
                    viewHolderBigVote.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigVote.tvNewsItemTag.setText(tag);
                } else if (!StringUtils.isBlank(SourceFrom)) {
                    viewHolderBigVote.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigVote.tvNewsItemTag.setText(SourceFrom);
                }
                // A blank pic1 shows the generic placeholder. GIFs load without a size suffix and
                // cache only the decoded result; other images get the AdUtils suffix and cache
                // both source and result.
                if (!StringUtils.isBlank(newPic1)) {
                    viewHolderBigVote.imgNewsItemBigImage.setVisibility(View.VISIBLE);
                    if (newPic1.endsWith(".gif") || newPic1.endsWith(".GIF")) {
                        int sizeScale = 0;
                        // bigPic 2 gives scale 3 and the ad placeholder. 1 gives scale 5. Anything
                        // else, a missing value too, leaves 0, which also uses the big placeholder.
                        // GIF URLs are loaded as-is without a scale suffix.
                        isBigMode = MapUtils.getInteger(hashMapData, "bigPic");
                        if (isBigMode == 2) {
                            sizeScale = 3;
                        } else if (isBigMode == 1) {
                            sizeScale = 5;
                        }

                        Glide.with(mContext).load(newPic1).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .placeholder(sizeScale == 3 ? R.drawable.new_list_nomal_item_image_ad : R.drawable.new_list_nomal_item_image_big)
                                .error(sizeScale == 3 ? R.drawable.new_list_nomal_item_image_ad : R.drawable.new_list_nomal_item_image_big)
                                .crossFade().into(viewHolderBigVote.imgNewsItemBigImage);
                    } else {
                        int sizeScale = 0;
                        isBigMode = MapUtils.getInteger(hashMapData, "bigPic");
                        if (isBigMode == 2) {
                            sizeScale = 3;
                        } else if (isBigMode == 1) {
                            sizeScale = 5;
                        }
                        Loger.i(TAG, "NewsAdapter,TYPES_7_BIG-no-gif-isBigMode:" + isBigMode + ",sizeScale:" + sizeScale);

                        // Example: bigPic 1 gives scale 5, so the URL is pic1 followed by
                        // getAdSizeScale(5); the ad placeholder and error image are used only for
                        // scale 3.
                        String imgUrl = newPic1 + AdUtils.getInstance().getAdSizeScale(sizeScale);
                        Glide.with(mContext).load(imgUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(sizeScale == 3 ? R.drawable.new_list_nomal_item_image_ad : R.drawable.new_list_nomal_item_image_big)
                                .error(sizeScale == 3 ? R.drawable.new_list_nomal_item_image_ad : R.drawable.new_list_nomal_item_image_big)
                                .into(viewHolderBigVote.imgNewsItemBigImage);
                    }
                } else {
                    viewHolderBigVote.imgNewsItemBigImage.setImageResource(R.drawable.new_list_nomal_item_image);
                }
                // The marker icon is shown for video rows (articleType 2); a non-empty audio entry
                // then shows it with the voice icon for any type, while rows without audio only
                // get the video icon as background.
                if (articleType != null && articleType.equals("2")) {
                    viewHolderBigVote.imgNewsItemTag.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBigVote.imgNewsItemTag.setVisibility(View.GONE);
                }
                String audioUrl2 = hashMapData.get("音频文件");
                if (audioUrl2 != null && audioUrl2.length() > 0) {
                    viewHolderBigVote.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBigVote.imgNewsItemTag.setBackgroundResource(R.drawable.icon_voice_play3);
                } else {
                    viewHolderBigVote.imgNewsItemTag.setBackgroundResource(R.drawable.new_item_video_tag);
                }


                viewHolderBigVote.tvNewsItemLivingTime.setVisibility(View.GONE);
                // Both the live time and the status badge end hidden for every TYPES_7 row,
                // whatever the status branches set; the check after the switch then also hides the
                // containers view when the layout has one.
                viewHolderBigVote.tvNewsItemType.setVisibility(View.GONE);
                // Read state is looked up by the integer fileID: read titles are dark gray, unread
                // ones use the normal list color.
                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(hashMapData, "fileID"))) {
                    viewHolderBigVote.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBigVote.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                break;
            // Ad rows only set the title and image here; the row click listener attached after the
            // switch routes articleType 8 to dealAdItemClick.
            case TYPES_8:
                viewHolderAd.tvNewsItemTitle.setText(StringUtils.formatString(articleTitle));
                tv_new_title = viewHolderAd.tvNewsItemTitle;

                if (!StringUtils.isBlank(adimgUrl)) {
                    if (adimgUrl.endsWith(".gif") || adimgUrl.endsWith(".GIF")) {
                        Glide.with(mContext).load(adimgUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.new_list_nomal_item_image_ad).into(viewHolderAd.imgNewsItemImage);
                    } else {
                        // The default scale 3 holds when sizeScale is missing or not an integer,
                        // since Integer.parseInt throws and the catch keeps 3. A row with
                        // sizeScale 5 loads the image URL plus getAdSizeScale(5).
                        int sizeScale = 3;
                        if (hashMapData != null) {
                            try {
                                sizeScale = Integer.parseInt(hashMapData.get("sizeScale"));
                            } catch (Exception ex) {

                            }
                        }
                        String imgUrl = adimgUrl + AdUtils.getInstance().getAdSizeScale(sizeScale);
                        Glide.with(mContext).load(imgUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.new_list_nomal_item_image_ad).into(viewHolderAd.imgNewsItemImage);
                    }
                } else {
                    viewHolderAd.imgNewsItemImage.setImageResource(R.drawable.new_list_nomal_item_image_ad);
                }
                break;
            // Normal layout for articleTypes 0, 5, 2, 4, 3 and 6 in small mode. An articleType 0
            // row with all three pics non-blank uses the three-image body and leaves at the inner
            // break; every other row falls through to the single-image body.
            case TYPES_0:
            case TYPES_2:
            case TYPES_3:
            case TYPES_4:
            case TYPES_6:
                // 三图样式
                if ((!StringUtils.isBlank(articleType) && articleType.equals("0")) && !StringUtils.isBlank(newPic1) && !StringUtils.isBlank(newPic2) && !StringUtils.isBlank(newPic3)) {
                    viewHolderList.includeNewsListItemIncludeNomal.setVisibility(View.GONE);
                    viewHolderList.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.VISIBLE);
                    // isShowArticleDefaultImage 1 shows an image only when its URL is present, 2
                    // keeps the image view visible with a placeholder for a blank URL, and any
                    // other value hides it.
                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(newPic1)) {
                            viewHolderList.saImgNewsImage1.setVisibility(View.VISIBLE);
                            if (newPic1.endsWith(".gif") || newPic1.endsWith(".GIF")) {
                                Glide.with(mContext).load(newPic1).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(leftImageShowNormalDrawable).crossFade().into(viewHolderList.saImgNewsImage1);
                            } else {
                                Glide.with(mContext).load("" + newPic1).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderList.saImgNewsImage1);
                            }
                        } else {
                            viewHolderList.saImgNewsImage1.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        viewHolderList.saImgNewsImage1.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(newPic1)) {
                            viewHolderList.saImgNewsImage.setVisibility(View.VISIBLE);
                            if (newPic1.endsWith(".gif") || newPic1.endsWith(".GIF")) {
                                Glide.with(mContext).load(newPic1).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(leftImageShowNormalDrawable).crossFade().into(viewHolderList.saImgNewsImage1);
                            } else {
                                Glide.with(mContext).load("" + newPic1).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderList.saImgNewsImage1);
                            }
                        } else {
                            viewHolderList.saImgNewsImage1.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderList.saImgNewsImage1.setBackgroundResource(R.drawable.new_list_nomal_item_image_left);
                        }
                    } else {
                        viewHolderList.saImgNewsImage1.setVisibility(View.GONE);
                    }
                    // Fixed sizes from the constructor; the first two images get a 6 dp right
                    // margin, the third none.
                    LinearLayout.LayoutParams layoutParamsThree1 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                    layoutParamsThree1.rightMargin = DisplayUtil.dip2px(mContext, 6);
                    viewHolderList.saImgNewsImage1.setLayoutParams(layoutParamsThree1);

                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(newPic2)) {
                            viewHolderList.saImgNewsImage2.setVisibility(View.VISIBLE);
                            if (newPic2.endsWith(".gif") || newPic2.endsWith(".GIF")) {
                                Glide.with(mContext).load(newPic2).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(leftImageShowNormalDrawable).crossFade().into(viewHolderList.saImgNewsImage2);
                            } else {
                                Glide.with(mContext).load("" + newPic2).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderList.saImgNewsImage2);
                            }
                        } else {
                            viewHolderList.saImgNewsImage2.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        viewHolderList.saImgNewsImage2.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(newPic2)) {
                            viewHolderList.saImgNewsImage2.setVisibility(View.VISIBLE);
                            if (newPic2.endsWith(".gif") || newPic2.endsWith(".GIF")) {
                                Glide.with(mContext).load(newPic2).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).crossFade().into(viewHolderList.saImgNewsImage2);
                            } else {
                                Glide.with(mContext).load("" + newPic2).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderList.saImgNewsImage2);
                            }
                        } else {
                            viewHolderList.saImgNewsImage2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderList.saImgNewsImage2.setBackgroundResource(R.drawable.new_list_nomal_item_image_left);
                        }
                    } else {
                        viewHolderList.saImgNewsImage2.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams layoutParamsThree2 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                    layoutParamsThree2.rightMargin = DisplayUtil.dip2px(mContext, 6);
                    viewHolderList.saImgNewsImage2.setLayoutParams(layoutParamsThree2);


                    if ("1".equals(isShowArticleDefaultImage)) {
                        if (!StringUtils.isBlank(newPic3)) {
                            viewHolderList.saImgNewsImage3.setVisibility(View.VISIBLE);
                            if (newPic3.endsWith(".gif") || newPic3.endsWith(".GIF")) {
                                Glide.with(mContext).load(newPic3).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).crossFade().into(viewHolderList.saImgNewsImage3);
                            } else {
                                Glide.with(mContext).load("" + newPic3).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderList.saImgNewsImage3);
                            }
                        } else {
                            viewHolderList.saImgNewsImage3.setVisibility(View.GONE);
                        }
                    } else if ("2".equals(isShowArticleDefaultImage)) {
                        viewHolderList.saImgNewsImage3.setVisibility(View.VISIBLE);
                        if (!StringUtils.isBlank(newPic3)) {
                            viewHolderList.saImgNewsImage3.setVisibility(View.VISIBLE);
                            if (newPic3.endsWith(".gif") || newPic3.endsWith(".GIF")) {
                                Glide.with(mContext).load(newPic3).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).crossFade().into(viewHolderList.saImgNewsImage3);
                            } else {
                                Glide.with(mContext).load("" + newPic3).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderList.saImgNewsImage3);
                            }
                        } else {
                            viewHolderList.saImgNewsImage3.setImageDrawable(mContext.getResources().getDrawable(R.drawable.new_list_nomal_item_image_left));
                            viewHolderList.saImgNewsImage3.setBackgroundResource(R.drawable.new_list_nomal_item_image_left);
                        }
                    } else {
                        viewHolderList.saImgNewsImage3.setVisibility(View.GONE);
                    }
                    LinearLayout.LayoutParams layoutParamsThree3 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                    viewHolderList.saImgNewsImage3.setLayoutParams(layoutParamsThree3);

                    viewHolderList.tvNewsItemTitle1.setText(StringUtils.formatString(articleTitle));
                    tv_new_title = viewHolderList.tvNewsItemTitle1;
                    article_title = viewHolderList.article_title;
                    //设置阅读量显示
                    if (articleType != null && articleType.equals("6")) {
                        viewHolderList.tvReadCount1.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                    } else {
                        viewHolderList.tvReadCount1.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                    }
                    viewHolderList.tvReadCount1.setText(readCount);
                    if (!StringUtils.isBlank(publishTime) && isShowPublishTime) {
                        viewHolderList.tvNewsItemPublishTime1.setText(publishTime);
                    }

                    if (!StringUtils.isBlank(publishTime) && isShowPublishTime) {
                        viewHolderList.tvNewsItemPublishTime1.setText(publishTime);
                    }

                    if (!StringUtils.isBlank(tag)) {
                        viewHolderList.tvNewsItemTag1.setVisibility(View.VISIBLE);
                        viewHolderList.tvNewsItemTag1.setText(tag);
                    } else {
                        viewHolderList.tvNewsItemTag1.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isBlank(SourceFrom)) {
                        viewHolderList.tv_news_item_publish_sur_three.setVisibility(View.GONE);
                        viewHolderList.tv_news_item_publish_sur_three.setText(SourceFrom);
                    } else {
                        viewHolderList.tv_news_item_publish_sur_three.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isBlank(tag)) {
                        viewHolderList.tv_news_item_publish_sur_three.setVisibility(View.GONE);
                    } else {
                        viewHolderList.tv_news_item_publish_sur_three.setVisibility(View.GONE);
                    }
                    if (articleType != null && articleType.equals("2")) {
                        viewHolderList.layout_item_normal.setVisibility(View.GONE);
                        viewHolderList.layout_item_video.setVisibility(View.VISIBLE);
                        viewHolderList.imgNewsItemTag1.setVisibility(View.VISIBLE);
                        viewHolderList.vp_item_video.setUp(hashMapData.get("videoUrl"), 1, "");
                        Glide.with(mContext)
                                .load(newPic1).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(leftImageShowNormalDrawable)
                                .into(viewHolderList.vp_item_video.thumbImageView);
                        viewHolderList.article_title.setText(hashMapData.get("title"));
                        if (!TextUtils.isEmpty(tag)) {
                            if (!TextUtils.isEmpty(tagColor)) {
                                viewHolderList.news_list_item_source_void.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                                GradientDrawable gradientDrawable = (GradientDrawable) viewHolderList.news_list_item_source_void.getBackground();
                                gradientDrawable.setStroke(1, Color.parseColor(tagColor));
                                viewHolderList.news_list_item_source_void.setBackground(gradientDrawable);
                                viewHolderList.news_list_item_source_void.setTextColor(Color.parseColor(tagColor));
                                viewHolderList.news_list_item_source_void.setPadding(5, 0, 5, 0);
                            }
                            viewHolderList.news_list_item_source_void.setVisibility(View.VISIBLE);
                            viewHolderList.news_list_item_source_void.setText(tag);
                        } else if (TextUtils.isEmpty(SourceFrom)) {
                            viewHolderList.news_list_item_source_void.setVisibility(View.GONE);
                        } else {
                            viewHolderList.news_list_item_source_void.setVisibility(View.VISIBLE);
                            viewHolderList.news_list_item_source_void.setBackground(null);
                            viewHolderList.news_list_item_source_void.setText(SourceFrom);
                            viewHolderList.news_list_item_source_void.setTextColor(Color.parseColor("#8a000000"));
                            viewHolderList.news_list_item_source_void.setPadding(0, 0, 0, 0);
                        }
                        if (TextUtils.isEmpty(readCount)) {
                            viewHolderList.viedio_list_read_count.setVisibility(View.GONE);
                        } else {
                            viewHolderList.viedio_list_read_count.setVisibility(View.VISIBLE);
                            viewHolderList.viedio_list_read_count.setText(readCount);
                        }
                        if (publishTime == null || TextUtils.equals("", publishTime)) {
                        } else {
                            viewHolderList.news_list_item_push_time.setVisibility(View.VISIBLE);
                            viewHolderList.news_list_item_push_time.setText(publishTime);
                        }
                        viewHolderList.article_title.setOnClickListener(new NewItemOnClickListener(tv_new_title, article_title, dataList.get(realPosition), realPosition));
                    } else {
                        viewHolderList.imgNewsItemTag1.setVisibility(View.GONE);
                        viewHolderList.layout_item_normal.setVisibility(View.VISIBLE);
                        viewHolderList.layout_item_video.setVisibility(View.GONE);
                        viewHolderList.news_list_item_push_time.setVisibility(View.VISIBLE);
                    }
                    String audioUrl = hashMapData.get("音频文件");
                    // The last three characters decide: a.MP3 gives MP3, which matches ignoring
                    // case and shows the voice icon; any other ending of a longer string hides the
                    // marker. Strings of three characters or fewer, or none, only reset the
                    // background to the video icon.
                    if (audioUrl != null && audioUrl.length() > 3) {
                        String subfix = audioUrl.substring(audioUrl.length() - 3, audioUrl.length());
                        Loger.e("subfix", subfix);
                        if (subfix != null && subfix.equalsIgnoreCase("mp3")) {
                            viewHolderList.imgNewsItemTag1.setVisibility(View.VISIBLE);
                            viewHolderList.imgNewsItemTag1.setBackgroundResource(R.drawable.icon_voice_play3);
                        } else {
                            viewHolderList.imgNewsItemTag1.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderList.imgNewsItemTag1.setBackgroundResource(R.drawable.new_item_video_tag);
                    }


                    // Visibility is applied after the text so the publish-time resource switch
                    // decides whether the time shows.
                    viewHolderList.tvNewsItemPublishTime1.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                    //设置文章标题颜色
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(hashMapData, "fileID"))) {
                        viewHolderList.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        viewHolderList.tvNewsItemTitle1.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        viewHolderList.article_title.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderList.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        viewHolderList.tvNewsItemTitle1.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        viewHolderList.article_title.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                    if (!StringUtils.isBlank(articleType) && articleType.equals("4")) {
                        if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(hashMapData, "fileID"))) {
                            viewHolderList.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                        } else {
                            viewHolderList.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                        }
                    }
                    break;
                }
                // Single-image body: show it, hide the three-image one, and show only the frame on
                // the side chosen by newListImageIsLeft.
                viewHolderList.includeNewsListItemIncludeNomal.setVisibility(View.VISIBLE);
                viewHolderList.includeNewsListItemIncludeNomalThreeImages.setVisibility(View.GONE);
                viewHolderList.flNewsListNomalLeftImage.setVisibility(newListImageIsLeft ? View.VISIBLE : View.GONE);
                viewHolderList.flNewsListNomalRightImage.setVisibility(newListImageIsLeft ? View.GONE : View.VISIBLE);

                // Mode 1 with no image hides the whole frame on that side, so the text takes the
                // full width; the URL suffix is empty, so pic1 loads unchanged.
                if ("1".equals(isShowArticleDefaultImage)) {
                    if (!StringUtils.isBlank(newPic1)) {
                        if (newListImageIsLeft) {
                            viewHolderList.saImgNewsImage.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderList.saImgNewsImageRight.setVisibility(View.VISIBLE);
                        }
                        if (newPic1.endsWith(".gif") || newPic1.endsWith(".GIF")) {
                            Glide.with(mContext).load(newPic1).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(newListImageIsLeft ? viewHolderList.saImgNewsImage : viewHolderList.saImgNewsImageRight);
                        } else {
                            Glide.with(mContext).load(newPic1 + leftImageShowNormalRatio).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(newListImageIsLeft ? viewHolderList.saImgNewsImage : viewHolderList.saImgNewsImageRight);
                        }
                    } else {
                        if (newListImageIsLeft) {
                            viewHolderList.saImgNewsImage.setVisibility(View.GONE);
                            //设置布局
                            viewHolderList.flNewsListNomalLeftImage.setVisibility(View.GONE);
                        } else {
                            viewHolderList.saImgNewsImageRight.setVisibility(View.GONE);
                            //设置布局
                            viewHolderList.flNewsListNomalRightImage.setVisibility(View.GONE);
                        }
                    }
                } else if ("2".equals(isShowArticleDefaultImage)) {
                    // Mode 2 keeps the image view visible and, for a blank URL, shows the
                    // placeholder cropped to fill it.
                    if (newListImageIsLeft) {
                        viewHolderList.saImgNewsImage.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderList.saImgNewsImageRight.setVisibility(View.VISIBLE);
                    }
                    if (!StringUtils.isBlank(newPic1)) {
                        if (newListImageIsLeft) {
                            viewHolderList.saImgNewsImage.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderList.saImgNewsImageRight.setVisibility(View.VISIBLE);
                        }
                        if (newPic1.endsWith(".gif") || newPic1.endsWith(".GIF")) {
                            Glide.with(mContext).load(newPic1).asGif().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).crossFade().into(newListImageIsLeft ? viewHolderList.saImgNewsImage : viewHolderList.saImgNewsImageRight);
                        } else {
                            Glide.with(mContext).load(newPic1 + leftImageShowNormalRatio).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(newListImageIsLeft ? viewHolderList.saImgNewsImage : viewHolderList.saImgNewsImageRight);
                        }
                    } else {
                        if (newListImageIsLeft) {
                            viewHolderList.saImgNewsImage.setImageResource(leftImageShowNormalDrawable);
                            viewHolderList.saImgNewsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        } else {
                            viewHolderList.saImgNewsImageRight.setImageResource(leftImageShowNormalDrawable);
                            viewHolderList.saImgNewsImageRight.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }
                } else {
                    // Any other mode hides the image but leaves its frame visible.
                    if (newListImageIsLeft) {
                        viewHolderList.saImgNewsImage.setVisibility(View.GONE);
                    } else {
                        viewHolderList.saImgNewsImageRight.setVisibility(View.GONE);
                    }
                }
                viewHolderList.tvNewsItemTitle.setText(StringUtils.formatString(articleTitle));
                tv_new_title = viewHolderList.tvNewsItemTitle;
                article_title = viewHolderList.article_title;
                //设置阅读量显示
                if (articleType != null && articleType.equals("6")) {
                    viewHolderList.tvReadCount.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                } else {
                    viewHolderList.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                }
                viewHolderList.tvReadCount.setText(readCount);


                // articleType must be non-null since equals is called on it. Special rows (4)
                // prefer the relative realPublishTime; others use the formatted publishTime.
                if (articleType.equals("4") && !StringUtils.isBlank(realPublishTime)) {
                    viewHolderList.tvNewsItemPublishTime.setText(realPublishTime);
                } else if (!StringUtils.isBlank(publishTime)) {
                    viewHolderList.tvNewsItemPublishTime.setText(publishTime);
                }
                // The source line ends hidden in every branch here; only its text follows
                // zeroPublishSource.
                if (zeroPublishSource == null || TextUtils.equals("", zeroPublishSource)) {
                    viewHolderList.tv_news_item_publish_sur.setVisibility(View.GONE);
                } else {
                    viewHolderList.tv_news_item_publish_sur.setVisibility(View.GONE);
                    viewHolderList.tv_news_item_publish_sur.setText(zeroPublishSource);
                }
                if (TextUtils.isEmpty(tag)) {
                    viewHolderList.tv_news_item_publish_sur.setVisibility(View.GONE);
                } else {
                    viewHolderList.tv_news_item_publish_sur.setVisibility(View.GONE);
                }


                viewHolderList.tvNewsItemPublishTime.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                // A tag with tagColor gets the shape background re-stroked 1 px in that color and
                // matching text; tagColor must be a form Color.parseColor accepts, such as
                // #RRGGBB, or it throws IllegalArgumentException, and the background must be a
                // GradientDrawable for the cast. Without a tag, a source is written in #8a000000
                // with no border, and with neither the view is hidden.
                if (!StringUtils.isBlank(tag)) {
                    if (!TextUtils.isEmpty(tagColor)) {
                        Log.e("123", "tagColor-------" + tagColor);
                        viewHolderList.tvNewsItemTag.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        GradientDrawable gradientDrawable = (GradientDrawable) viewHolderList.tvNewsItemTag.getBackground();
                        gradientDrawable.setStroke(1, Color.parseColor(tagColor));
                        viewHolderList.tvNewsItemTag.setBackground(gradientDrawable);
                        viewHolderList.tvNewsItemTag.setTextColor(Color.parseColor(tagColor));
                    }
                    viewHolderList.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderList.tvNewsItemTag.setText(tag);
                } else if (TextUtils.isEmpty(SourceFrom)) {
                    viewHolderList.tvNewsItemTag.setVisibility(View.GONE);
                } else {
                    viewHolderList.tvNewsItemTag.setBackground(null);
                    viewHolderList.tvNewsItemTag.setText(SourceFrom);
                    viewHolderList.tvNewsItemTag.setTextColor(Color.parseColor("#8a000000"));
                }
                // Video rows (articleType 2) switch to the player layout: the player gets
                // videoUrl, its thumbnail loads pic1, and the title under the player gets its own
                // listener with the same routing as the row.
                if (articleType != null && articleType.equals("2")) {
                    viewHolderList.imgNewsItemTag.setVisibility(View.GONE);
                    viewHolderList.layout_item_normal.setVisibility(View.GONE);
                    viewHolderList.layout_item_video.setVisibility(View.VISIBLE);
                    viewHolderList.vp_item_video.setUp(hashMapData.get("videoUrl"), 1, "");
                    Glide.with(mContext)
                            .load(newPic1).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(leftImageShowNormalDrawable)
                            .into(viewHolderList.vp_item_video.thumbImageView);
                    viewHolderList.article_title.setText(hashMapData.get("title"));
                    if (!TextUtils.isEmpty(tag)) {
                        if (!TextUtils.isEmpty(tagColor)) {
                            viewHolderList.news_list_item_source_void.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            GradientDrawable gradientDrawable = (GradientDrawable) viewHolderList.news_list_item_source_void.getBackground();
                            gradientDrawable.setStroke(1, Color.parseColor(tagColor));
                            viewHolderList.news_list_item_source_void.setBackground(gradientDrawable);
                            viewHolderList.news_list_item_source_void.setTextColor(Color.parseColor(tagColor));
                            viewHolderList.news_list_item_source_void.setPadding(5, 0, 5, 0);
                        }
                        viewHolderList.news_list_item_source_void.setVisibility(View.VISIBLE);
                        viewHolderList.news_list_item_source_void.setText(tag);
                    } else if (TextUtils.isEmpty(SourceFrom)) {
                        viewHolderList.news_list_item_source_void.setVisibility(View.GONE);
                    } else {
                        viewHolderList.news_list_item_source_void.setVisibility(View.VISIBLE);
                        viewHolderList.news_list_item_source_void.setBackground(null);
                        viewHolderList.news_list_item_source_void.setText(SourceFrom);
                        viewHolderList.news_list_item_source_void.setTextColor(Color.parseColor("#8a000000"));
                        viewHolderList.news_list_item_source_void.setPadding(0, 0, 0, 0);

                    }
                    if (TextUtils.isEmpty(readCount)) {
                        viewHolderList.viedio_list_read_count.setVisibility(View.GONE);
                    } else {
                        viewHolderList.viedio_list_read_count.setVisibility(View.VISIBLE);
                        viewHolderList.viedio_list_read_count.setText(readCount);
                    }
                    if (publishTime == null || TextUtils.equals("", publishTime)) {
                    } else {
                        viewHolderList.news_list_item_push_time.setVisibility(View.VISIBLE);
                        viewHolderList.news_list_item_push_time.setText(publishTime);
                        Log.e("publishTime", publishTime + " ---" + articleTitle + " ---" + SourceFrom);
                    }
                    // hashMapData was found at realPosition, so this get is in range.
                    viewHolderList.article_title.setOnClickListener(new NewItemOnClickListener(tv_new_title, article_title, dataList.get(realPosition), realPosition));
                } else {
                    viewHolderList.imgNewsItemTag.setVisibility(View.GONE);
                    viewHolderList.layout_item_normal.setVisibility(View.VISIBLE);
                    viewHolderList.layout_item_video.setVisibility(View.GONE);
                    viewHolderList.news_list_item_push_time.setVisibility(View.VISIBLE);
                }
                String audioUrl = hashMapData.get("音频文件");
                if (audioUrl != null && audioUrl.length() > 3) {
                    String subfix = audioUrl.substring(audioUrl.length() - 3, audioUrl.length());
                    Loger.e("subfix", subfix);
                    if (subfix != null && subfix.equalsIgnoreCase("mp3")) {
                        viewHolderList.imgNewsItemTag.setVisibility(View.VISIBLE);
                        viewHolderList.imgNewsItemTag.setBackgroundResource(R.drawable.icon_voice_play3);
                    } else {
                        viewHolderList.imgNewsItemTag.setVisibility(View.GONE);
                    }
                } else {
                    viewHolderList.imgNewsItemTag.setBackgroundResource(R.drawable.new_item_video_tag);
                }

                viewHolderList.tvNewsItemLivingTime.setVisibility(View.GONE);
                // Special rows keep the badge hidden even after its text is set.
                if (articleType != null && articleType.equals("4")) {// 专题
                    viewHolderList.tvNewsItemType.setVisibility(View.GONE);
                    viewHolderList.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                } else if (articleType != null && articleType.equals("6")) {//直播
                    // Live rows take their badge and times from getLivingStatus: 0 not started
                    // with an optional reminder button, 1 live with the time to the end, 2 ended,
                    // and a blank status falls back to the generic live label.
                    HashMap<String, String> livingStatusMap = getLivingStatus(hashMapData, "living");
                    Loger.e("livingStatusMap", livingStatusMap.get("showTime") + " : " + articleTitle + " : " + livingStatusMap.get("livingStatus"));
                    if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                        viewHolderList.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        // 设置直播起始时间
                        viewHolderList.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        viewHolderList.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        viewHolderList.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                        int livingStatus = -1;
                        if (livingStatusMap.get("livingStatus") != null) {
                            try {
                                livingStatus = Integer.parseInt(livingStatusMap.get("livingStatus"));
                            } catch (Exception e) {
                            }
                        }
                        // The reminder button sits on the same side as the image and is shown only
                        // when isShowLiveVideoType is 0. Its text follows
                        // ReminderHelper.checkReminder for the integer fileID, and Integer.valueOf
                        // throws NumberFormatException if fileID is not numeric.
                        if (livingStatus == 0) {
                            viewHolderList.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            viewHolderList.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);

                            if (isShowLiveVideoType == 0) {
                                if (newListImageIsLeft) {
                                    viewHolderList.tvNewsLivingReminder.setVisibility(View.VISIBLE);
                                } else {
                                    viewHolderList.tvNewsLivingReminderRight.setVisibility(View.VISIBLE);
                                }

                            } else {
                                if (newListImageIsLeft) {
                                    viewHolderList.tvNewsLivingReminder.setVisibility(View.GONE);
                                } else {
                                    viewHolderList.tvNewsLivingReminderRight.setVisibility(View.GONE);
                                }
                            }

                            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMapData.get("fileID")))) {
                                if (newListImageIsLeft) {
                                    viewHolderList.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                } else {
                                    viewHolderList.tvNewsLivingReminderRight.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                                }

                            } else {
                                if (newListImageIsLeft) {
                                    viewHolderList.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                } else {
                                    viewHolderList.tvNewsLivingReminderRight.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                                }

                            }
                            // A new listener per bind, holding this row's map, so the button
                            // toggles the reminder for the row now shown.
                            if (newListImageIsLeft) {
                                viewHolderList.tvNewsLivingReminder.setOnClickListener(new NewLivingReminderOnClickListener(viewHolderList.tvNewsLivingReminder, hashMapData));
                            } else {
                                viewHolderList.tvNewsLivingReminderRight.setOnClickListener(new NewLivingReminderOnClickListener(viewHolderList.tvNewsLivingReminderRight, hashMapData));
                            }

                        } else if (1 == livingStatus) {// 直播中
                            if (newListImageIsLeft) {
                                viewHolderList.tvNewsLivingReminder.setVisibility(View.GONE);
                            } else {
                                viewHolderList.tvNewsLivingReminderRight.setVisibility(View.GONE);
                            }
                            viewHolderList.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            viewHolderList.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                            viewHolderList.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                            viewHolderList.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        } else if (2 == livingStatus) {// 直播已结束
                            if (newListImageIsLeft) {
                                viewHolderList.tvNewsLivingReminder.setVisibility(View.GONE);
                            } else {
                                viewHolderList.tvNewsLivingReminderRight.setVisibility(View.GONE);
                            }

                            viewHolderList.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            viewHolderList.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                            viewHolderList.tvNewsItemLivingTime.setVisibility(View.GONE);
                        } else {
                            if (newListImageIsLeft) {
                                viewHolderList.tvNewsLivingReminder.setVisibility(View.GONE);
                            } else {
                                viewHolderList.tvNewsLivingReminderRight.setVisibility(View.GONE);
                            }
                            viewHolderList.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            viewHolderList.tvNewsItemType.setTextColor(mContext.getResources().getColor(com.aliyun.vodplayer.R.color.colorPrimary));
                            viewHolderList.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        }
                    } else {
                        if (newListImageIsLeft) {
                            viewHolderList.tvNewsLivingReminder.setVisibility(View.GONE);
                        } else {
                            viewHolderList.tvNewsLivingReminderRight.setVisibility(View.GONE);
                        }
                        viewHolderList.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        viewHolderList.tvNewsItemType.setTextColor(mContext.getResources().getColor(com.aliyun.vodplayer.R.color.colorPrimary));
                        viewHolderList.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);

                    }
                    // After the status branches the tag, badge and publish time are hidden for
                    // every live row; only the live time line and the reminder button remain.
                    viewHolderList.tvNewsItemTag.setVisibility(View.GONE);
                    viewHolderList.tvNewsItemType.setVisibility(View.GONE);

                    viewHolderList.tvNewsItemPublishTime.setVisibility(View.GONE);
                } else {
                    viewHolderList.tvNewsItemType.setVisibility(View.GONE);
                }

                //设置文章标题颜色
                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(hashMapData, "fileID"))) {
                    viewHolderList.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    viewHolderList.article_title.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderList.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    viewHolderList.article_title.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                if (!StringUtils.isBlank(articleType) && articleType.equals("4")) {
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(hashMapData, "fileID"))) {
                        viewHolderList.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderList.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                }
                break;
            // Image-set rows (articleType 1) always show three image slots, with the generic
            // placeholder for any blank URL, sized like three-image rows.
            case TYPES_1:
                viewHolderImageNomal.tvNewsItemTitle.setText(StringUtils.formatString(articleTitle));
                tv_new_title = viewHolderImageNomal.tvNewsItemTitle;
                viewHolderImageNomal.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                viewHolderImageNomal.tvReadCount.setText(readCount);
                if (!StringUtils.isBlank(publishTime) && isShowPublishTime) {
                    viewHolderImageNomal.tvNewsItemPublishTime.setText(publishTime);
                }
                // Net effect of this check and the next: the source view is visible exactly when
                // tag is empty.
                if (SourceFrom != null && !TextUtils.equals("", SourceFrom)) {
                    viewHolderImageNomal.tv_news_item_source.setVisibility(View.GONE);
                    viewHolderImageNomal.tv_news_item_source.setText(SourceFrom);
                } else {
                    viewHolderImageNomal.tv_news_item_source.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(tag)) {
                    viewHolderImageNomal.tv_news_item_source.setVisibility(View.VISIBLE);
                } else {
                    viewHolderImageNomal.tv_news_item_source.setVisibility(View.GONE);
                }
                // Tag first, then source, else hidden.
                if (!StringUtils.isBlank(tag)) {
                    viewHolderImageNomal.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderImageNomal.tvNewsItemTag.setText(tag);
                } else if (!StringUtils.isBlank(SourceFrom)) {
                    viewHolderImageNomal.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderImageNomal.tvNewsItemTag.setText(SourceFrom);
                } else {
                    viewHolderImageNomal.tvNewsItemTag.setVisibility(View.GONE);
                }
                if (!StringUtils.isBlank(newPic1)) {
                    if (newPic1.endsWith(".gif") || newPic1.endsWith(".GIF")) {
                        Glide.with(mContext).load(newPic1).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(leftImageShowNormalDrawable).crossFade().into(viewHolderImageNomal.saImgNewsImage1);
                    } else {
                        Glide.with(mContext).load("" + newPic1).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderImageNomal.saImgNewsImage1);
                    }
                } else {
                    viewHolderImageNomal.saImgNewsImage1.setImageResource(R.drawable.new_list_nomal_item_image);
                }
                if (!StringUtils.isBlank(newPic2)) {
                    if (newPic2.endsWith(".gif") || newPic2.endsWith(".GIF")) {
                        Glide.with(mContext).load(newPic2).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.new_list_nomal_item_image).crossFade().into(viewHolderImageNomal.saImgNewsImage2);
                    } else {
                        Glide.with(mContext).load("" + newPic2).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderImageNomal.saImgNewsImage2);
                    }
                } else {
                    viewHolderImageNomal.saImgNewsImage2.setImageResource(R.drawable.new_list_nomal_item_image);
                }
                if (!StringUtils.isBlank(newPic3)) {
                    if (newPic3.endsWith(".gif") || newPic3.endsWith(".GIF")) {
                        Glide.with(mContext).load(newPic3).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(leftImageShowNormalDrawable).crossFade().into(viewHolderImageNomal.saImgNewsImage3);
                    } else {
                        Glide.with(mContext).load("" + newPic3).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(leftImageShowNormalDrawable).into(viewHolderImageNomal.saImgNewsImage3);
                    }
                } else {
                    viewHolderImageNomal.saImgNewsImage3.setImageResource(R.drawable.new_list_nomal_item_image);
                }
                LinearLayout.LayoutParams layoutParamsThree1 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                layoutParamsThree1.rightMargin = DisplayUtil.dip2px(mContext, 6);
                LinearLayout.LayoutParams layoutParamsThree2 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                layoutParamsThree2.rightMargin = DisplayUtil.dip2px(mContext, 6);
                LinearLayout.LayoutParams layoutParamsThree3 = new LinearLayout.LayoutParams(listThreeImageWithPx, listThreeImageHeightPx);
                viewHolderImageNomal.saImgNewsImage1.setLayoutParams(layoutParamsThree1);
                viewHolderImageNomal.saImgNewsImage2.setLayoutParams(layoutParamsThree2);
                viewHolderImageNomal.saImgNewsImage3.setLayoutParams(layoutParamsThree3);
                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(hashMapData, "fileID"))) {
                    viewHolderImageNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderImageNomal.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                break;
            // Big-image rows, plus TYPES_7_BIG in the active layout, share one holder and fill the
            // same fields.
            case TYPES_0_BIG:
            case TYPES_1_BIG:
            case TYPES_2_BIG:
            case TYPES_3_BIG:
            case TYPES_4_BIG:
            case TYPES_6_BIG:
            case TYPES_7_BIG:
                viewHolderBig.tvNewsItemTitle.setText(StringUtils.formatString(articleTitle));
                tv_new_title = viewHolderBig.tvNewsItemTitle;
                //设置阅读量显示
                if (articleType != null && articleType.equals("6")) {
                    viewHolderBig.tvReadCount.setVisibility(isShowLiveReadCount ? View.VISIBLE : View.GONE);
                } else {
                    viewHolderBig.tvReadCount.setVisibility(isShowReadCount ? View.VISIBLE : View.GONE);
                }
                viewHolderBig.tvReadCount.setText(readCount);
                if (articleType.equals("4") && !StringUtils.isBlank(realPublishTime)) {
                    viewHolderBig.tvNewsItemPublishTime.setText(realPublishTime);
                } else if (!StringUtils.isBlank(publishTime)) {
                    viewHolderBig.tvNewsItemPublishTime.setText(publishTime);
                }
                // tv_push_from ends visible exactly when tag is empty, since the second check
                // overrides the first.
                if (SourceFrom != null && !TextUtils.equals("", SourceFrom)) {
                    viewHolderBig.tv_push_from.setVisibility(View.GONE);
                    viewHolderBig.tv_push_from.setText(SourceFrom);
                } else {
                    viewHolderBig.tv_push_from.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(tag)) {
                    viewHolderBig.tv_push_from.setVisibility(View.VISIBLE);
                } else {
                    viewHolderBig.tv_push_from.setVisibility(View.GONE);
                }
                viewHolderBig.tvNewsItemPublishTime.setVisibility(isShowPublishTime ? View.VISIBLE : View.GONE);
                if (!StringUtils.isBlank(tag)) {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.tvNewsItemTag.setText(tag);
                } else if (!StringUtils.isEmpty(SourceFrom)) {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.tvNewsItemTag.setText(SourceFrom);
                } else {
                    viewHolderBig.tvNewsItemTag.setVisibility(View.GONE);
                }
                // Reset before the type checks. In this layout the reminder stays hidden in every
                // live branch, though status 0 still sets its text and listener.
                viewHolderBig.tvNewsItemLivingTime.setVisibility(View.GONE);
                viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                if (articleType != null && articleType.equals("4")) {// 专题
                    viewHolderBig.tvNewsItemType.setVisibility(View.GONE);
                    viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_title));
                } else if (articleType != null && articleType.equals("6")) {//直播
                    HashMap<String, String> livingStatusMap = getLivingStatus(hashMapData, "living");
                    if (!StringUtils.isBlank(livingStatusMap.get("livingStatus"))) {
                        viewHolderBig.tvNewsItemLivingTime.setVisibility(View.VISIBLE);
                        // 设置直播起始时间
                        viewHolderBig.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_start));
                        viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                        viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(R.color.white));
                        if ("0".equals(livingStatusMap.get("livingStatus"))) {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_prepare));
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_pre_start);
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMapData.get("fileID")))) {
                                viewHolderBig.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                            } else {
                                viewHolderBig.tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                            }
                            viewHolderBig.tvNewsLivingReminder.setOnClickListener(new NewLivingReminderOnClickListener(viewHolderBig.tvNewsLivingReminder, hashMapData));
                        } else if ("1".equals(livingStatusMap.get("livingStatus"))) {// 直播中
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_going));
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_starting);
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                            viewHolderBig.tvNewsItemLivingTime.setText(livingStatusMap.get("showTime") + ReaderApplication.getInstace().getResources().getString(R.string.special_end));
                        } else if ("2".equals(livingStatusMap.get("livingStatus"))) {// 直播已结束
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.live_gone));
                            viewHolderBig.tvNewsItemLivingTime.setVisibility(View.GONE);
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_ending);
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                        } else {
                            viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                            viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(com.aliyun.vodplayer.R.color.colorPrimary));
                            viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                            viewHolderBig.tvNewsLivingReminder.setVisibility(View.GONE);
                        }
                    } else {
                        viewHolderBig.tvNewsItemType.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_living));
                        viewHolderBig.tvNewsItemType.setTextColor(mContext.getResources().getColor(com.aliyun.vodplayer.R.color.colorPrimary));
                        viewHolderBig.tvNewsItemType.setBackgroundResource(R.drawable.news_item_type_bg_nomal);
                    }
                    viewHolderBig.tvNewsItemTag.setVisibility(View.GONE);
                    viewHolderBig.tvNewsItemType.setVisibility(View.GONE);
                    viewHolderBig.tvNewsItemPublishTime.setVisibility(View.GONE);
                } else {
                    viewHolderBig.tvNewsItemType.setVisibility(View.GONE);
                }
                if (!StringUtils.isBlank(newPic1)) {
                    // Big types come from bigPic 1 or 2 in getHeaderType, so parseInt gets a
                    // number for rows typed there; 2 gives scale 3 with the ad placeholder, 1 and
                    // anything else scale 5 with the big placeholder.
                    if (newPic1.endsWith(".gif") || newPic1.endsWith(".GIF")) {
                        isBigMode = Integer.parseInt(MapUtils.getString(hashMapData, "bigPic"));
                        int sizeScale;
                        if (isBigMode == 2) {
                            sizeScale = 3;
                        } else if (isBigMode == 1) {
                            sizeScale = 5;
                        } else {
                            sizeScale = 5;
                        }
                        Glide.with(mContext).load(newPic1).asGif().diskCacheStrategy(DiskCacheStrategy.RESULT)
                                .placeholder(sizeScale == 3 ? R.drawable.new_list_nomal_item_image_ad : R.drawable.new_list_nomal_item_image_big)
                                .error(sizeScale == 3 ? R.drawable.new_list_nomal_item_image_ad : R.drawable.new_list_nomal_item_image_big)
                                .crossFade().into(viewHolderBig.imgNewsItemBigImage);
                    } else {
                        // Same choice for still images, which add the size suffix: bigPic 2 loads
                        // pic1 plus getAdSizeScale(3), bigPic 1 loads pic1 plus getAdSizeScale(5).
                        int sizeScale = 5;
                        isBigMode = Integer.parseInt(MapUtils.getString(hashMapData, "bigPic"));
                        if (isBigMode == 2) {
                            sizeScale = 3;
                        }
                        Loger.i(TAG, "NewsAdapter,TYPES_7_BIG-no-gif-isBigMode:" + isBigMode + ",sizeScale:" + sizeScale);

                        String imgUrl = newPic1 + AdUtils.getInstance().getAdSizeScale(sizeScale);
                        Glide.with(mContext).load(imgUrl).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(sizeScale == 3 ? R.drawable.new_list_nomal_item_image_ad : R.drawable.new_list_nomal_item_image_big)
                                .error(sizeScale == 3 ? R.drawable.new_list_nomal_item_image_ad : R.drawable.new_list_nomal_item_image_big)
                                .into(viewHolderBig.imgNewsItemBigImage);
                    }
                } else {
                    viewHolderBig.imgNewsItemBigImage.setImageResource(R.drawable.new_list_nomal_item_image_big);
                }
                // Video rows show the player with its own title, time and source line; the source
                // line is visible exactly when tag is empty.
                if (articleType != null && articleType.equals("2")) {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.layout_item_normal.setVisibility(View.GONE);
                    viewHolderBig.layout_item_video.setVisibility(View.VISIBLE);
                    viewHolderBig.vp_item_video.setUp(hashMapData.get("videoUrl"), 1, "");
                    Glide.with(mContext)
                            .load(newPic1).dontAnimate().diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(leftImageShowNormalDrawable)
                            .into(viewHolderBig.vp_item_video.thumbImageView);
                    viewHolderBig.article_title.setText(hashMapData.get("title"));
                    if (SourceFrom != null && !TextUtils.equals("", SourceFrom)) {
                        viewHolderBig.article_title_source_form.setVisibility(View.GONE);
                        viewHolderBig.article_title_source_form.setText(SourceFrom);
                    }
                    if (TextUtils.isEmpty(tag)) {
                        viewHolderBig.article_title_source_form.setVisibility(View.VISIBLE);
                    } else {
                        viewHolderBig.article_title_source_form.setVisibility(View.GONE);
                    }
                    if (publishTime != null && !TextUtils.equals("", publishTime)) {
                        viewHolderBig.article_title_push_time.setVisibility(View.VISIBLE);
                        viewHolderBig.article_title_push_time.setText(publishTime);
                    } else {
                        viewHolderBig.article_title_push_time.setVisibility(View.GONE);
                    }
                    viewHolderBig.article_title.setOnClickListener(new NewItemOnClickListener(tv_new_title, article_title, dataList.get(realPosition), realPosition));
                } else {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.GONE);
                    viewHolderBig.layout_item_normal.setVisibility(View.VISIBLE);
                    viewHolderBig.layout_item_video.setVisibility(View.GONE);
                    viewHolderBig.article_title_source_form.setVisibility(View.GONE);
                }
                // In this layout any non-empty audio entry shows the voice icon, with no mp3
                // check.
                String audioUrl3 = hashMapData.get("音频文件");
                if (audioUrl3 != null && audioUrl3.length() > 0) {
                    viewHolderBig.imgNewsItemTag.setVisibility(View.VISIBLE);
                    viewHolderBig.imgNewsItemTag.setBackgroundResource(R.drawable.icon_voice_play3);
                } else {
                    viewHolderBig.imgNewsItemTag.setBackgroundResource(R.drawable.new_item_video_tag);
                }
                //设置文章标题颜色
                if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(hashMapData, "fileID"))) {
                    viewHolderBig.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                } else {
                    viewHolderBig.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                }
                if (!StringUtils.isBlank(articleType) && articleType.equals("3")) {
                    if (ReadStatusHelper.isRead(mContext, MapUtils.getInteger(hashMapData, "fileID"))) {
                        viewHolderBig.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    } else {
                        viewHolderBig.tvNewsItemTitle.setTextColor(mContext.getResources().getColor(R.color.new_list_text_color_nomal));
                    }
                }
                break;
            // A new GrideAdapter is made on every bind and given newsSubColumnsList itself;
            // setNewData notifies the grid, which then reads the list's current entries.
            case TYPES_16:
                if (newsSubColumnsList != null && newsSubColumnsList.size() > 0) {
                    GrideAdapter grideAdapter = new GrideAdapter();
                    viewHolderTop2.mGridView.setAdapter(grideAdapter);
                    grideAdapter.setNewData(newsSubColumnsList);
                } else {//没有子栏目时隐藏
                    viewHolderTop2.mGridView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }

        // The whole row opens the article at realPosition; tv_new_title is grayed on click, and
        // article_title is set only for normal-layout types and is null elsewhere. Header and grid
        // rows also get this listener when their computed index exists.
        if (convertView != null) {
            if (dataList.size() > realPosition) {
                convertView.setOnClickListener(new NewItemOnClickListener(tv_new_title, article_title, dataList.get(realPosition), realPosition));
            }
        }

        if (convertView != null) {
            // Looked up by id so any layout can carry these views; layouts without either view
            // skip the step.
            TypefaceTextViewInCircle tv_news_item_type_tv = (TypefaceTextViewInCircle) convertView.findViewById(R.id.tv_news_item_type);
            if (tv_news_item_type_tv != null) {
                if (tv_news_item_type_tv.getVisibility() == View.GONE) {
                    View containers = convertView.findViewById(R.id.containers);
                    if (containers != null) {
                        containers.setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Index in dataList of the last clicked row, set by NewItemOnClickListener before it routes.
     */
    private int curArticlePosition;

    public int getCurArticlePosition() {
        return curArticlePosition;
    }

    /**
     * Map of the last clicked row, the same object that sits in dataList, including the
     * columnFullColumn entry the click listener adds.
     */
    private HashMap<String, String> curArticleHashMap;

    public HashMap<String, String> getCurArticleHashMap() {
        return curArticleHashMap;
    }

    /**
     * Takes a raw HashMap, so the key and value types are not checked.
     */
    public void setCurArticleHashMap(HashMap model) {
        this.curArticleHashMap = model;
    }

    public void setCurArticlePosition(int positon) {
        this.curArticlePosition = positon;
    }

    static class ViewHolderSubColumn {


        @Bind(R.id.ll_gallery)
        LinearLayout layoutGallery;


        ViewHolderSubColumn(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderBig {
        @Bind(R.id.img_news_item_big_image)
        ImageView imgNewsItemBigImage;
        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @Bind(R.id.tv_news_item_abstract)
        TextView tvNewsItemAbstract;
        @Bind(R.id.rfl_news_item_big_image)
        RatioFrameLayout rflNewsItemBigImage;
        @Bind(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;
        @Bind(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @Bind(R.id.img_news_item_time_icon)
        ImageView imgNewsItemTimeIcon;
        @Bind(R.id.img_comment_count_ico)
        ImageView imgCommentCountIco;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.img_read_count_ico)
        ImageView imgReadCountIco;
        @Bind(R.id.tv_read_count)
        TextView tvReadCount;
        @Bind(R.id.tv_news_item_type)
        TextView tvNewsItemType;
        @Bind(R.id.tv_news_living_reminder)
        TextView tvNewsLivingReminder;
        @Bind(R.id.tv_news_item_living_time)
        TextView tvNewsItemLivingTime;
        @Bind(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @Bind(R.id.layout_item_normal)
        LinearLayout layout_item_normal;

        @Bind(R.id.vp_item_video)
        JZVideoPlayerStandard vp_item_video;
        @Bind(R.id.layout_item_video)
        RelativeLayout layout_item_video;

        @Bind(R.id.icon_layout)
        RelativeLayout icon_layout;

        @Bind(R.id.article_title)
        TextView article_title;
        @Bind(R.id.tv_push_from)
        TextView tv_push_from;

        @Bind(R.id.article_title_push_time)
        TextView article_title_push_time;

        @Bind(R.id.article_title_source_form)
        TextView article_title_source_form;

        ViewHolderBig(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for ad rows (TYPES_8).
     */
    static class ViewHolderAd {
        @Bind(R.id.img_news_item_image)
        ImageView imgNewsItemImage;
        @Bind(R.id.layoutAdRatio)
        RatioFrameLayout layoutAdRatio;
        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;

        ViewHolderAd(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for five list types; one layout holds the single-image body with left and right image
     * frames, the three-image body and the video player, and getView switches them by visibility.
     */
    static class ViewHolderNomal {

        @Bind(R.id.include_news_list_item_include_nomal)
        View includeNewsListItemIncludeNomal;
        @Bind(R.id.include_news_list_item_include_nomal_three_images)
        View includeNewsListItemIncludeNomalThreeImages;
        @Bind(R.id.fl_news_list_nomal_left_image)
        FrameLayout flNewsListNomalLeftImage;
        @Bind(R.id.fl_news_list_nomal_right_image)
        FrameLayout flNewsListNomalRightImage;
        @Bind(R.id.sa_img_news_image)
        SelfadaptionImageView saImgNewsImage;
        @Bind(R.id.sa_img_news_image_right)
        SelfadaptionImageView saImgNewsImageRight;
        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @Bind(R.id.tv_news_item_abstract)
        TextView tvNewsItemAbstract;
        @Bind(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @Bind(R.id.img_news_item_tag)
        ImageView imgNewsItemTag;
        @Bind(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @Bind(R.id.img_comment_ico)
        ImageView imgCommentIco;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.readCount_ico)
        ImageView imgReadCountIco;
        @Bind(R.id.tv_read_count)
        TextView tvReadCount;
        @Bind(R.id.tv_news_item_type)
        TextView tvNewsItemType;
        @Bind(R.id.tv_news_item_living_time)
        TextView tvNewsItemLivingTime;
        @Bind(R.id.tv_news_living_reminder)
        TextView tvNewsLivingReminder;
        @Bind(R.id.tv_news_living_reminder_right)
        TextView tvNewsLivingReminderRight;
        @Bind(R.id.img_news_item_tag_1)
        ImageView imgNewsItemTag1;
        @Bind(R.id.tv_news_item_title_1)
        TextView tvNewsItemTitle1;
        @Bind(R.id.tv_news_item_publish_time_1)
        TextView tvNewsItemPublishTime1;
        @Bind(R.id.tv_news_item_tag_1)
        TextView tvNewsItemTag1;
        @Bind(R.id.sa_img_news_image1)
        ImageView saImgNewsImage1;
        @Bind(R.id.sa_img_news_image2)
        ImageView saImgNewsImage2;
        @Bind(R.id.sa_img_news_image3)
        ImageView saImgNewsImage3;
        @Bind(R.id.tv_comment_count_1)
        TextView tvCommentCount1;
        @Bind(R.id.tv_read_count_1)
        TextView tvReadCount1;
        @Bind(R.id.layout_item_normal)
        LinearLayout layout_item_normal;
        @Bind(R.id.vp_item_video)
        JZVideoPlayerStandard vp_item_video;
        @Bind(R.id.layout_item_video)
        RelativeLayout layout_item_video;
        @Bind(R.id.icon_layout)
        RelativeLayout icon_layout;
        @Bind(R.id.article_title)
        TextView article_title;
        @Bind(R.id.tv_news_item_publish_sur)
        TextView tv_news_item_publish_sur;

        @Bind(R.id.tv_news_item_publish_sur_three)
        TextView tv_news_item_publish_sur_three;

        @Bind(R.id.viedio_read_count)
        TextView viedio_list_read_count;
        @Bind(R.id.news_list_item_push_time)
        TextView news_list_item_push_time;
        @Bind(R.id.news_list_item_source_void)
        TextView news_list_item_source_void;

        ViewHolderNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for image-set rows (TYPES_1) with three fixed image slots.
     */
    static class ViewHolderImageNomal {

        @Bind(R.id.tv_news_item_title)
        TextView tvNewsItemTitle;
        @Bind(R.id.tv_news_item_tag)
        TextView tvNewsItemTag;
        @Bind(R.id.tv_news_item_publish_time)
        TextView tvNewsItemPublishTime;
        @Bind(R.id.img_comment_count)
        ImageView imgCommentCount;
        @Bind(R.id.tv_comment_count)
        TextView tvCommentCount;
        @Bind(R.id.img_read_count)
        ImageView imgReadCount;
        @Bind(R.id.tv_read_count)
        TextView tvReadCount;
        @Bind(R.id.sa_img_news_image1)
        ImageView saImgNewsImage1;
        @Bind(R.id.sa_img_news_image2)
        ImageView saImgNewsImage2;
        @Bind(R.id.sa_img_news_image3)
        ImageView saImgNewsImage3;
        @Bind(R.id.img_time_ico)
        ImageView imgTimeIco;
        @Bind(R.id.tv_news_item_source)
        TextView tv_news_item_source;
        @Bind(R.id.image_station)
        LinearLayout imageStation;
        @Bind(R.id.imagelist_count)
        TextView imagelistCount;

        ViewHolderImageNomal(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * No binding: the row view is the NewHeaderView itself.
     */
    private static class ViewHolderTop {
        NewHeaderView newHeaderView;
    }

    /**
     * Holder for the sub-column grid row.
     */
    static class ViewHolderTop2 {

        @Bind(R.id.top_gridview)
        GridView mGridView;

        ViewHolderTop2(View view) {
            ButterKnife.bind(this, view);

        }
    }

    private boolean isScore;

    //子栏目GridView的适配器

    class GrideAdapter extends BaseAdapter {
        private ArrayList<NewColumn> list;

        /**
         * Stores the list and redraws the grid; the outer getView calls it right after setAdapter.
         */
        public void setNewData(ArrayList<NewColumn> list) {
            this.list = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list shows an empty grid.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the NewColumn.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates with a null parent, so the item root's layout params from XML are dropped
            // and the GridView supplies defaults; child views are cached in a ViewHold tag.
            ViewHold viewHold;
            if (convertView == null) {
                viewHold = new ViewHold();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.news_list_top_2_gridview_item, null);
                viewHold.mImageView = (ImageView) convertView.findViewById(R.id.gridview_image);
                viewHold.mTextView = (TextView) convertView.findViewById(R.id.gridview_text);
                viewHold.mLinearlayout = (LinearLayout) convertView.findViewById(R.id.gridview_linearlayout);
                convertView.setTag(viewHold);
            } else {
                viewHold = (ViewHold) convertView.getTag();
            }
            Glide.with(mContext).load(list.get(position).getSmallImgUrl()).into(viewHold.mImageView);
            viewHold.mTextView.setText(list.get(position).getColumnName());
            // A fresh listener each bind captures this position, replacing the one from the view's
            // earlier use.
            viewHold.mLinearlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String linkUrl = list.get(position).getLinkUrl();
                    int columnID = list.get(position).getColumnID();

                    Log.e("123", "columnID-----------------" + columnID);

                    if (TextUtils.isEmpty(linkUrl)) {
                        Intent intent = new Intent(activity, AllColumnDetailsListActivity.class);
                        intent.putExtra("comefrom_servicefragment", true);
                        intent.putExtra("title", "");
                        intent.putExtra("titleIcon", "");
                        intent.putExtra("bigImgUrl", "");
                        intent.putExtra("description", "");
                        intent.putExtra("SubscribeColumnID", "" + columnID);
                        activity.startActivity(intent);
                    } else if (linkUrl.contains("viewTianjiaohao://")) {
                        Intent intent = new Intent(activity, WebViewTJHActivity.class);
                        activity.startActivity(intent);
                    } else if (linkUrl.contains("viewColumn://")) {
                        String cutUrl_String = linkUrl.substring("viewColumn://".length(), linkUrl.length());

                        Intent intent = new Intent(activity, AllColumnDetailsListActivity.class);
                        intent.putExtra("comefrom_servicefragment", true);
                        intent.putExtra("title", "");
                        intent.putExtra("titleIcon", "");
                        intent.putExtra("bigImgUrl", "");
                        intent.putExtra("description", "");
                        intent.putExtra("SubscribeColumnID", "" + cutUrl_String);
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, WebViewActivity.class);
                        Log.e("123", "url截取后======" + linkUrl);
                        intent.putExtra("url", linkUrl);
                        activity.startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        class ViewHold {
            ImageView mImageView;
            TextView mTextView;
            LinearLayout mLinearlayout;
        }
    }


    /**
     * Row click handler built per bind, holding the row's map, its dataList index and the title
     * views to gray.
     */
    public class NewItemOnClickListener implements View.OnClickListener {

        HashMap<String, String> data;
        int curPosition;
        TextView textViewTitle;
        TextView articleViewTitle;

        public NewItemOnClickListener(TextView textView, TextView articleViewTitle, HashMap<String, String> data, int position) {
            this.textViewTitle = textView;
            this.data = data;
            this.articleViewTitle = articleViewTitle;
            this.curPosition = position;

        }

        @Override
        public void onClick(View v) {
            // Start time for the elapsed-time log at the end.
            long time = System.currentTimeMillis();

            // Stores the clicked row on the adapter and sets the fragment's static flag before any
            // navigation call.
            NewsAdapter.this.setCurArticleHashMap(data);
            NewsAdapter.this.setCurArticlePosition(curPosition);
            NewsViewPagerFragment.isClickNewDetail = true;
            String articleType = MapUtils.getString(data, "articleType");
            //设置已经阅读
            if (textViewTitle != null) {
                textViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
            }
            String askTime = data.get(askStartTime);
            // With a null articleType only the title graying and stored state happen: no
            // navigation and no analytics event.
            if (articleType != null) {
                String nowColumnFullName = "";
                if (!StringUtils.isBlank(columnFullName)) {
                    nowColumnFullName = columnFullName;
                }
                // Writes into the row map itself, so the map in dataList keeps this entry after
                // the click.
                data.put("columnFullColumn", nowColumnFullName);
                // An articleType 4 row with an ask start time goes to dealAsk, checked before the
                // plain special case. 0 and 2 go to dealItemClick and also gray the video title, 1
                // to dealImageItemClick, 4 to dealSpecial with the server read-count flag, 3 and 8
                // to dealAdItemClick with their type, 6 to dealLive, 7 to dealItemClick. Other
                // values navigate nowhere but still log analytics.
                if (articleType.equalsIgnoreCase("4") && askTime != null && !"null".equalsIgnoreCase(askTime) && askTime.length() > 0) {
                    ActivityUtils.dealAsk(mContext, data);
                } else if (articleType.equalsIgnoreCase("0") || articleType.equalsIgnoreCase("2")) {
                    ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
                    if (articleViewTitle != null) {
                        articleViewTitle.setTextColor(mContext.getResources().getColor(R.color.dark_gray));
                    }
                } else if (articleType.equalsIgnoreCase("1")) {
                    ActivityUtils.dealImageItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equalsIgnoreCase("4")) {
                    ActivityUtils.dealSpecial(mContext, data, hideReadCountFromServer);
                } else if (articleType.equalsIgnoreCase("3")) {
                    ActivityUtils.dealAdItemClick(mContext, data, articleType);
                } else if (articleType.equalsIgnoreCase("6")) {//直播
                    ActivityUtils.dealLive(mContext, data);
                } else if (articleType.equals("7")) {
                    ActivityUtils.dealItemClick(mContext, data, thisParentColumnId);
                } else if (articleType.equals("8")) {
                    ActivityUtils.dealAdItemClick(mContext, data, articleType);
                }
                Loger.i(TAG, "NewsAdapter-news-list-item-onClick-data-" + data);
                // Sent after routing, with the column name or empty string and the row's fileID
                // string.
                DataAnalysisService.getInstance().ArticalListItemClickEvent(nowColumnFullName, MapUtils.getString(data, "fileID"));
                Log.e(TAG, "onClick: time" + (System.currentTimeMillis() - time));
            }

        }
    }

    private boolean newListImageIsLeft = true;

    /**
     * Toggles the start reminder of a not-yet-started live row. The start time is parsed when the
     * listener is made, on each bind, with the pattern yyyy-MM-dd HH:mm; onClick needs that parse
     * to have succeeded and fileID and linkID to be integers.
     */
    public class NewLivingReminderOnClickListener implements View.OnClickListener {
        HashMap<String, String> hashMap;
        Date startTime;
        TextView tvNewsLivingReminder;

        public NewLivingReminderOnClickListener(TextView tvNewsLivingReminder, HashMap<String, String> hashMap) {
            this.tvNewsLivingReminder = tvNewsLivingReminder;
            this.hashMap = hashMap;
            startTime = DateUtils.str2Date(hashMap.get(livingKeyStartData), "yyyy-MM-dd HH:mm");
        }

        @Override
        public void onClick(View v) {
            ReminderBean reminderBean = new ReminderBean();
            reminderBean.setFileId(Integer.valueOf(hashMap.get("fileID")));
            reminderBean.setLinkID(Integer.valueOf(hashMap.get("linkID")));
            reminderBean.setTitle(hashMap.get("title"));
            // The bean stores the start time itself; only the alarm time passed to addReminder is
            // moved earlier.
            reminderBean.setAlarm(startTime.getTime());
            // The button text flips between the same two strings getView picks from checkReminder,
            // so a rebind shows the same state. Adding schedules the alarm and then stores the
            // bean; removing deletes the stored bean and then cancels the alarm. Example: a start
            // of 20:00 sets the alarm for 19:58.
            if (!ReminderHelper.checkReminder(mContext, Integer.valueOf(hashMap.get("fileID")))) {
                // 提醒时间提前两分钟（120000毫秒）
                ReminderHelper.addReminder(mContext, reminderBean, startTime.getTime() - 120000);
                ReminderDbHelper.getInstance().insertLivingReminder(reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
                ToastUtils.showShort(mContext, ReaderApplication.getInstace().getResources().getString(R.string.special_alert_start));
            } else {
                ReminderDbHelper.getInstance().deleteReminderLiving(reminderBean);
                ReminderHelper.removeReminder(mContext, reminderBean);
                tvNewsLivingReminder.setText(ReaderApplication.getInstace().getResources().getString(R.string.special_add_alert));
                ToastUtils.showShort(mContext, ReaderApplication.getInstace().getResources().getString(R.string.special_cancle_alert));
            }
        }
    }


    //根据开始、结束时间计算状态：0未开始，1进行中，2已结束
    private HashMap<String, String> getLivingStatus(HashMap<String, String> data, String type) {
        // type selects the key pair: living, active and vote match ignoring case, ask only
        // exactly; any other type leaves both strings empty. The map gets livingStatus 0, 1, 2 or
        // empty, and showTime for 0 and 1 only. Blank times, an unparseable time or an end not
        // after the start give an empty map.
        HashMap<String, String> livingStatusMap = new HashMap<String, String>();
        String startTimeStr = "";
        String endTimeStr = "";
        String livingStatus = "";
        String timeStr = "";
        if ("living".equalsIgnoreCase(type)) {
            startTimeStr = data.get(livingKeyStartData);
            endTimeStr = data.get(livingKeyEndData);
        } else if ("active".equalsIgnoreCase(type)) {
            startTimeStr = data.get(activeStartTime);
            endTimeStr = data.get(activeEndTime);
        } else if ("vote".equalsIgnoreCase(type)) {
            startTimeStr = data.get(voteStartTime);
            endTimeStr = data.get(voteEndTime);
        } else if ("ask".equals(type)) {
            startTimeStr = data.get(askStartTime);
            endTimeStr = data.get(askEndTime);
        }


        // Times compare at minute precision. Example with start 10:00 and end 12:00: now 09:30
        // gives 0 with showTime from now to the start, 11:00 gives 1 with showTime from now to the
        // end, 12:30 gives 2. At exactly 10:00 or 12:00 now is neither before nor after that
        // boundary, so livingStatus is empty.
        if (!StringUtils.isBlank(startTimeStr) && !StringUtils.isBlank(endTimeStr)) {


            Loger.i(TAG, "NewsAdapter-startTimeStr:" + startTimeStr + ",endTimeStr:" + endTimeStr);
            Date now = DateUtils.str2Date(DateUtils.getCurrentTime(), "yyyy-MM-dd HH:mm");
            Date startTime = DateUtils.str2Date(startTimeStr, "yyyy-MM-dd HH:mm");
            Date endTime = DateUtils.str2Date(endTimeStr, "yyyy-MM-dd HH:mm");

            if (startTime != null && endTime != null) {
                if (endTime.after(startTime)) {
                    if (now.before(startTime)) {// 活动未开始
                        livingStatus = "0";
                        timeStr = DateUtils.compressDataTime(null, now, startTime);

                        livingStatusMap.put("livingStatus", livingStatus);
                        livingStatusMap.put("showTime", timeStr);
                        Loger.i(TAG, "NewsAdapter-sortLivingListData-1-" + timeStr);
                    } else if (now.after(startTime) && now.before(endTime)) {// 活动中
                        livingStatus = "1";
                        timeStr = DateUtils.compressDataTime(null, now, endTime);
                        livingStatusMap.put("livingStatus", livingStatus);
                        livingStatusMap.put("showTime", timeStr);
                    } else if (now.after(endTime)) {// 活动结束
                        livingStatus = "2";
                        timeStr = DateUtils.compressDataTime(null, now, endTime);
                        livingStatusMap.put("livingStatus", livingStatus);
                    } else {
                        livingStatus = "";
                        livingStatusMap.put("livingStatus", livingStatus);
                    }
                }
            }
        }


        return livingStatusMap;
    }

    /**
     * Sub-columns for the grid row, set from outside. When non-empty, getCount adds a row and
     * every position mapping shifts; null or empty means no grid, except in getItem, which uses
     * grid offsets for any non-null list.
     */
    public ArrayList<NewColumn> newsSubColumnsList;
}
