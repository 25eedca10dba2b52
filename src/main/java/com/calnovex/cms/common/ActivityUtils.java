/*
 * Static launchers that turn one list row, a map of strings from the server, into an Intent for
 * the matching detail screen. Each builds a fresh Bundle with the keys its target reads, then
 * starts it from the given context. fileID is parsed to an int for most screens but passed as text
 * to the special and live screens. liveIntent is public so a caller can build the live Intent
 * without starting it.
 */
package com.calnovex.cms.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calnovex.cms.askbarPlus.ui.AskBarPlusDetailActivity;
import com.calnovex.cms.newsdetail.ImageViewActivity;
import com.calnovex.cms.newsdetail.LinkAndAdvDetailService;
import com.calnovex.cms.newsdetail.LivingListItemDetailActivity;
import com.calnovex.cms.newsdetail.LivingPicListItemDetailActivity;
import com.calnovex.cms.newsdetail.NewsDetailService;
import com.calnovex.cms.newsdetail.NewsSpecialActivity;
import com.calnovex.cms.newsdetail.bean.SeeLiving;
import com.tianjiaoyun.news.R;

import java.util.HashMap;

/**
 * Opens the screen for an article row, by its type, with the extras that screen reads.
 */
public class ActivityUtils {
    /** News, video and activity articles. */
    public static void dealItemClick(Context context, HashMap<String, String> data, int parentColumnId) {
        Bundle bundle = new Bundle();
        // MapUtils.getInteger turns the row's fileID text into the news_id the detail screen
        // reads.
        bundle.putInt("news_id", MapUtils.getInteger(data, "fileID"));
        bundle.putInt("column_id", parentColumnId);
        // Each launch from a list row starts the praise count at zero.
        bundle.putInt("countPraise", 0);
        bundle.putString("news_title", data.get("title"));
        bundle.putString("columnFullName", data.get("columnFullColumn"));
        // The target is the NewsDetailActivity nested in NewsDetailService; the column id is the
        // parent column passed in, not a field of the row.
        start(context, NewsDetailService.NewsDetailActivity.class, bundle);
    }

    public static void dealImageItemClick(Context context, HashMap<String, String> data, int parentColumnId) {
        Bundle bundle = new Bundle();
        bundle.putInt("news_id", MapUtils.getInteger(data, "fileID"));
        bundle.putInt("column_id", parentColumnId);
        bundle.putInt("countPraise", 0);
        // Unlike dealItemClick, no title or column full name is passed to the image screen.
        start(context, ImageViewActivity.class, bundle);
    }

    public static void dealSpecial(Context context, HashMap<String, String> data, boolean hideReadCount) {
        Bundle bundle = new Bundle();
        bundle.putString("specialTitle", data.get("title"));
        bundle.putString("linkID", data.get("linkID"));
        // linkID and fileID go to the special screen as text, not as parsed ints. hideReadCount is
        // passed through as given.
        bundle.putString("fileID", data.get("fileID"));
        bundle.putBoolean("hideReadCount", hideReadCount);
        start(context, NewsSpecialActivity.class, bundle);
    }

    /** Link (type "3") and ad (type "8") rows. */
    public static void dealAdItemClick(Context context, HashMap<String, String> data, String articleType) {
        Bundle bundle = new Bundle();
        bundle.putInt("news_id", MapUtils.getInteger(data, "fileID"));
        bundle.putString("news_title", data.get("title"));
        // articleType is passed through unchanged, and newsLink carries the row's linkUrl.
        bundle.putString("article_type", articleType);
        bundle.putString("newsLink", data.get("linkUrl"));
        start(context, LinkAndAdvDetailService.LinkNewsDetailActivity.class, bundle);
    }

    public static void dealLive(Context context, HashMap<String, String> data) {
        // Starts the Intent from liveIntent without extra flags, so context must be able to start
        // activities.
        context.startActivity(liveIntent(context, data));
    }

    /** The live screen of a live row: pictures and text when R.string.isLivingShowVideo is "0". */
    public static Intent liveIntent(Context context, HashMap<String, String> data) {
        SeeLiving seeLiving = new SeeLiving();
        seeLiving.fileId = data.get("fileID");
        seeLiving.linkID = data.get("linkID");
        seeLiving.title = data.get("title");
        Bundle bundle = new Bundle();
        bundle.putSerializable("seeLiving", seeLiving);
        bundle.putString("columnFullName", data.get("columnFullColumn"));
        bundle.putString("liveVidoUrl", data.get("videoUrl"));
        // Any other value of the resource, e.g. "1", picks the video live screen, which also
        // receives the row's videoUrl.
        boolean pictures = "0".equals(context.getResources().getString(R.string.isLivingShowVideo));
        return new Intent(context, pictures ? LivingPicListItemDetailActivity.class : LivingListItemDetailActivity.class).putExtras(bundle);
    }

    public static void dealAsk(Context context, HashMap<String, String> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("news_id", MapUtils.getInteger(data, "fileID"));
        bundle.putString("news_title", data.get("title"));
        // AskBarPlusDetailActivity reads news_id and news_title from this bundle.
        bundle.putInt("isAskPlus", 1);
        start(context, AskBarPlusDetailActivity.class, bundle);
    }

    private static void start(Context context, Class<?> screen, Bundle extras) {
        // putExtras copies the bundle's entries into the Intent; each caller passes a fresh
        // Bundle.
        context.startActivity(new Intent(context, screen).putExtras(extras));
    }
}
