/*
 * Connects the thirty-eight views of a NewsAdapter.ViewHolderNomal row to the holder's fields:
 * bind finds each required id in source and stores it in target, and unbind sets the same fields
 * back to null. One holder covers several arrangements at once: two include containers, a
 * single-image set, a set with the suffix 1, three image slots and video views. All of them are
 * required, so the layout given as source must contain every id, whichever arrangement a row later
 * shows.
 */
package com.calnovex.cms.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tianjiaoyun.news.R;

/**
 * Binds NewsAdapter.ViewHolderNomal's fields by resource id; unbind clears them.
 */
public class NewsAdapter$ViewHolderNomal$$ViewBinder<T extends com.calnovex.cms.home.ui.adapter.NewsAdapter.ViewHolderNomal> implements ButterKnife.ViewBinder<T> {
    /**
     * The lookups run in the order written and stop at the first failure, so a layout missing one
     * id leaves every later field unset. finder decides how source is searched, so the same code
     * serves a view or a window as source.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The two include containers are stored as plain View with no castView, so their fields
        // take the view as it is. Every other field is cast to its declared type, and a type that
        // doesn't match the layout fails here instead of on first use.
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal, "field 'includeNewsListItemIncludeNomal'");
        target.includeNewsListItemIncludeNomal = view;
        view = finder.findRequiredView(source, R.id.include_news_list_item_include_nomal_three_images, "field 'includeNewsListItemIncludeNomalThreeImages'");
        target.includeNewsListItemIncludeNomalThreeImages = view;
        // The left and right image frames are separate ids, as are the image views after them, so
        // a layout needs both sides present even when a row uses only one.
        view = finder.findRequiredView(source, R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'");
        target.flNewsListNomalLeftImage = finder.castView(view, R.id.fl_news_list_nomal_left_image, "field 'flNewsListNomalLeftImage'");
        view = finder.findRequiredView(source, R.id.fl_news_list_nomal_right_image, "field 'flNewsListNomalRightImage'");
        target.flNewsListNomalRightImage = finder.castView(view, R.id.fl_news_list_nomal_right_image, "field 'flNewsListNomalRightImage'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image, "field 'saImgNewsImage'");
        target.saImgNewsImage = finder.castView(view, R.id.sa_img_news_image, "field 'saImgNewsImage'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image_right, "field 'saImgNewsImageRight'");
        target.saImgNewsImageRight = finder.castView(view, R.id.sa_img_news_image_right, "field 'saImgNewsImageRight'");
        // If a field's type is changed in the holder, the view behind that id in the layout must
        // be of a compatible type, or this cast fails when the row is bound.
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        target.tvNewsItemAbstract = finder.castView(view, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        target.tvNewsItemTag = finder.castView(view, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        view = finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        target.imgNewsItemTag = finder.castView(view, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        target.tvNewsItemPublishTime = finder.castView(view, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        view = finder.findRequiredView(source, R.id.img_comment_ico, "field 'imgCommentIco'");
        target.imgCommentIco = finder.castView(view, R.id.img_comment_ico, "field 'imgCommentIco'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        // The id readCount_ico fills imgReadCountIco. The description quotes the field name, so an
        // error here names imgReadCountIco and not the id.
        view = finder.findRequiredView(source, R.id.readCount_ico, "field 'imgReadCountIco'");
        target.imgReadCountIco = finder.castView(view, R.id.readCount_ico, "field 'imgReadCountIco'");
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        target.tvNewsItemType = finder.castView(view, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        view = finder.findRequiredView(source, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        target.tvNewsItemLivingTime = finder.castView(view, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        // Both reminder views, the plain one and the one with the suffix Right, are looked up
        // under separate ids, and both must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        target.tvNewsLivingReminder = finder.castView(view, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        view = finder.findRequiredView(source, R.id.tv_news_living_reminder_right, "field 'tvNewsLivingReminderRight'");
        target.tvNewsLivingReminderRight = finder.castView(view, R.id.tv_news_living_reminder_right, "field 'tvNewsLivingReminderRight'");
        // The fields with the suffix 1 use their own ids, distinct from the unsuffixed ones above,
        // so both sets live side by side in the holder and must both be in the layout.
        view = finder.findRequiredView(source, R.id.img_news_item_tag_1, "field 'imgNewsItemTag1'");
        target.imgNewsItemTag1 = finder.castView(view, R.id.img_news_item_tag_1, "field 'imgNewsItemTag1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_title_1, "field 'tvNewsItemTitle1'");
        target.tvNewsItemTitle1 = finder.castView(view, R.id.tv_news_item_title_1, "field 'tvNewsItemTitle1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time_1, "field 'tvNewsItemPublishTime1'");
        target.tvNewsItemPublishTime1 = finder.castView(view, R.id.tv_news_item_publish_time_1, "field 'tvNewsItemPublishTime1'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag_1, "field 'tvNewsItemTag1'");
        target.tvNewsItemTag1 = finder.castView(view, R.id.tv_news_item_tag_1, "field 'tvNewsItemTag1'");
        // Three image slots, each required; a row with fewer pictures still needs all three views
        // in the layout.
        view = finder.findRequiredView(source, R.id.sa_img_news_image1, "field 'saImgNewsImage1'");
        target.saImgNewsImage1 = finder.castView(view, R.id.sa_img_news_image1, "field 'saImgNewsImage1'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image2, "field 'saImgNewsImage2'");
        target.saImgNewsImage2 = finder.castView(view, R.id.sa_img_news_image2, "field 'saImgNewsImage2'");
        view = finder.findRequiredView(source, R.id.sa_img_news_image3, "field 'saImgNewsImage3'");
        target.saImgNewsImage3 = finder.castView(view, R.id.sa_img_news_image3, "field 'saImgNewsImage3'");
        view = finder.findRequiredView(source, R.id.tv_comment_count_1, "field 'tvCommentCount1'");
        target.tvCommentCount1 = finder.castView(view, R.id.tv_comment_count_1, "field 'tvCommentCount1'");
        view = finder.findRequiredView(source, R.id.tv_read_count_1, "field 'tvReadCount1'");
        target.tvReadCount1 = finder.castView(view, R.id.tv_read_count_1, "field 'tvReadCount1'");
        // The normal and video containers and the pager between them are bound for every row
        // regardless of its kind, so each must be present in the one layout.
        view = finder.findRequiredView(source, R.id.layout_item_normal, "field 'layout_item_normal'");
        target.layout_item_normal = finder.castView(view, R.id.layout_item_normal, "field 'layout_item_normal'");
        view = finder.findRequiredView(source, R.id.vp_item_video, "field 'vp_item_video'");
        target.vp_item_video = finder.castView(view, R.id.vp_item_video, "field 'vp_item_video'");
        view = finder.findRequiredView(source, R.id.layout_item_video, "field 'layout_item_video'");
        target.layout_item_video = finder.castView(view, R.id.layout_item_video, "field 'layout_item_video'");
        view = finder.findRequiredView(source, R.id.icon_layout, "field 'icon_layout'");
        target.icon_layout = finder.castView(view, R.id.icon_layout, "field 'icon_layout'");
        view = finder.findRequiredView(source, R.id.article_title, "field 'article_title'");
        target.article_title = finder.castView(view, R.id.article_title, "field 'article_title'");
        // The two publish_sur ids, plain and with the suffix three, fill fields spelled like their
        // ids, as do the two news_list_item ids below.
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_sur, "field 'tv_news_item_publish_sur'");
        target.tv_news_item_publish_sur = finder.castView(view, R.id.tv_news_item_publish_sur, "field 'tv_news_item_publish_sur'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_sur_three, "field 'tv_news_item_publish_sur_three'");
        target.tv_news_item_publish_sur_three = finder.castView(view, R.id.tv_news_item_publish_sur_three, "field 'tv_news_item_publish_sur_three'");
        // The id viedio_read_count fills the field viedio_list_read_count. Renaming either one
        // means changing both R.id references and both descriptions here, plus the null in unbind.
        view = finder.findRequiredView(source, R.id.viedio_read_count, "field 'viedio_list_read_count'");
        target.viedio_list_read_count = finder.castView(view, R.id.viedio_read_count, "field 'viedio_list_read_count'");
        view = finder.findRequiredView(source, R.id.news_list_item_push_time, "field 'news_list_item_push_time'");
        target.news_list_item_push_time = finder.castView(view, R.id.news_list_item_push_time, "field 'news_list_item_push_time'");
        view = finder.findRequiredView(source, R.id.news_list_item_source_void, "field 'news_list_item_source_void'");
        target.news_list_item_source_void = finder.castView(view, R.id.news_list_item_source_void, "field 'news_list_item_source_void'");
    }

    /**
     * Clears all thirty-eight fields so the holder stops holding the row's views. It must name
     * every field that bind sets, or that field keeps its view after unbind.
     */
    @Override
    public void unbind(T target) {
        // The order follows bind, which makes a missing pair easy to spot when a field is added or
        // removed.
        target.includeNewsListItemIncludeNomal = null;
        target.includeNewsListItemIncludeNomalThreeImages = null;
        target.flNewsListNomalLeftImage = null;
        target.flNewsListNomalRightImage = null;
        target.saImgNewsImage = null;
        target.saImgNewsImageRight = null;
        target.tvNewsItemTitle = null;
        target.tvNewsItemAbstract = null;
        target.tvNewsItemTag = null;
        target.imgNewsItemTag = null;
        target.tvNewsItemPublishTime = null;
        target.imgCommentIco = null;
        target.tvCommentCount = null;
        target.imgReadCountIco = null;
        target.tvReadCount = null;
        target.tvNewsItemType = null;
        target.tvNewsItemLivingTime = null;
        target.tvNewsLivingReminder = null;
        target.tvNewsLivingReminderRight = null;
        target.imgNewsItemTag1 = null;
        target.tvNewsItemTitle1 = null;
        target.tvNewsItemPublishTime1 = null;
        target.tvNewsItemTag1 = null;
        target.saImgNewsImage1 = null;
        target.saImgNewsImage2 = null;
        target.saImgNewsImage3 = null;
        target.tvCommentCount1 = null;
        target.tvReadCount1 = null;
        target.layout_item_normal = null;
        target.vp_item_video = null;
        target.layout_item_video = null;
        target.icon_layout = null;
        target.article_title = null;
        target.tv_news_item_publish_sur = null;
        target.tv_news_item_publish_sur_three = null;
        target.viedio_list_read_count = null;
        target.news_list_item_push_time = null;
        target.news_list_item_source_void = null;
    }
}
