/*
 * ButterKnife binder for the big-image news row holder. bind finds each of the holder's
 * twenty-three views by resource id and casts it to the field's type, in a fixed order, and unbind
 * sets the same fields back to null. Every lookup is required, so the row layout must include all
 * of these ids, the video and push views included, or binding throws.
 */
package com.calnovex.cms.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tianjiaoyun.news.R;

/**
 * Binds NewsAdapter.ViewHolderBig's fields by resource id; unbind clears them.
 */
public class NewsAdapter$ViewHolderBig$$ViewBinder<T extends com.calnovex.cms.home.ui.adapter.NewsAdapter.ViewHolderBig> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder searches source for each id and writes the results straight into target, so the
     * holder's fields cannot be private.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; it only carries the found view to the cast on
        // the following line.
        View view;
        // Lookup and cast come in pairs: findRequiredView fails with the quoted field name when
        // the id is absent, and castView fails the same way when the view's class does not fit the
        // field.
        view = finder.findRequiredView(source, R.id.img_news_item_big_image, "field 'imgNewsItemBigImage'");
        target.imgNewsItemBigImage = finder.castView(view, R.id.img_news_item_big_image, "field 'imgNewsItemBigImage'");
        // The title uses the same id, R.id.tv_news_item_title, as the ad holder's title, so both
        // row layouts carry that id.
        view = finder.findRequiredView(source, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        target.tvNewsItemTitle = finder.castView(view, R.id.tv_news_item_title, "field 'tvNewsItemTitle'");
        view = finder.findRequiredView(source, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        target.tvNewsItemAbstract = finder.castView(view, R.id.tv_news_item_abstract, "field 'tvNewsItemAbstract'");
        // The big image's container is bound separately from the image itself, so the holder can
        // reach both.
        view = finder.findRequiredView(source, R.id.rfl_news_item_big_image, "field 'rflNewsItemBigImage'");
        target.rflNewsItemBigImage = finder.castView(view, R.id.rfl_news_item_big_image, "field 'rflNewsItemBigImage'");
        view = finder.findRequiredView(source, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        target.imgNewsItemTag = finder.castView(view, R.id.img_news_item_tag, "field 'imgNewsItemTag'");
        view = finder.findRequiredView(source, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        target.tvNewsItemPublishTime = finder.castView(view, R.id.tv_news_item_publish_time, "field 'tvNewsItemPublishTime'");
        view = finder.findRequiredView(source, R.id.img_news_item_time_icon, "field 'imgNewsItemTimeIcon'");
        target.imgNewsItemTimeIcon = finder.castView(view, R.id.img_news_item_time_icon, "field 'imgNewsItemTimeIcon'");
        // The comment count and the read count each come as an icon plus a text view, bound one
        // after the other.
        view = finder.findRequiredView(source, R.id.img_comment_count_ico, "field 'imgCommentCountIco'");
        target.imgCommentCountIco = finder.castView(view, R.id.img_comment_count_ico, "field 'imgCommentCountIco'");
        view = finder.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount'");
        target.tvCommentCount = finder.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'");
        view = finder.findRequiredView(source, R.id.img_read_count_ico, "field 'imgReadCountIco'");
        target.imgReadCountIco = finder.castView(view, R.id.img_read_count_ico, "field 'imgReadCountIco'");
        view = finder.findRequiredView(source, R.id.tv_read_count, "field 'tvReadCount'");
        target.tvReadCount = finder.castView(view, R.id.tv_read_count, "field 'tvReadCount'");
        view = finder.findRequiredView(source, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        target.tvNewsItemType = finder.castView(view, R.id.tv_news_item_type, "field 'tvNewsItemType'");
        // The reminder and the time text are required like every other view, so a layout without
        // them fails when it is bound.
        view = finder.findRequiredView(source, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        target.tvNewsLivingReminder = finder.castView(view, R.id.tv_news_living_reminder, "field 'tvNewsLivingReminder'");
        view = finder.findRequiredView(source, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        target.tvNewsItemLivingTime = finder.castView(view, R.id.tv_news_item_living_time, "field 'tvNewsItemLivingTime'");
        view = finder.findRequiredView(source, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        target.tvNewsItemTag = finder.castView(view, R.id.tv_news_item_tag, "field 'tvNewsItemTag'");
        // The normal layout, the video layout and the video view are all bound on every row; a row
        // that shows only one of them still needs the others in its layout.
        view = finder.findRequiredView(source, R.id.layout_item_normal, "field 'layout_item_normal'");
        target.layout_item_normal = finder.castView(view, R.id.layout_item_normal, "field 'layout_item_normal'");
        view = finder.findRequiredView(source, R.id.vp_item_video, "field 'vp_item_video'");
        target.vp_item_video = finder.castView(view, R.id.vp_item_video, "field 'vp_item_video'");
        view = finder.findRequiredView(source, R.id.layout_item_video, "field 'layout_item_video'");
        target.layout_item_video = finder.castView(view, R.id.layout_item_video, "field 'layout_item_video'");
        view = finder.findRequiredView(source, R.id.icon_layout, "field 'icon_layout'");
        target.icon_layout = finder.castView(view, R.id.icon_layout, "field 'icon_layout'");
        // These last four fields use snake-case names that match their ids, and the quoted name in
        // each message matches the field.
        view = finder.findRequiredView(source, R.id.article_title, "field 'article_title'");
        target.article_title = finder.castView(view, R.id.article_title, "field 'article_title'");
        view = finder.findRequiredView(source, R.id.tv_push_from, "field 'tv_push_from'");
        target.tv_push_from = finder.castView(view, R.id.tv_push_from, "field 'tv_push_from'");
        view = finder.findRequiredView(source, R.id.article_title_push_time, "field 'article_title_push_time'");
        target.article_title_push_time = finder.castView(view, R.id.article_title_push_time, "field 'article_title_push_time'");
        view = finder.findRequiredView(source, R.id.article_title_source_form, "field 'article_title_source_form'");
        target.article_title_source_form = finder.castView(view, R.id.article_title_source_form, "field 'article_title_source_form'");
    }

    @Override
    public void unbind(T target) {
        // Every field that bind sets is cleared here in the same order; a field added to bind
        // needs a matching line here.
        target.imgNewsItemBigImage = null;
        target.tvNewsItemTitle = null;
        target.tvNewsItemAbstract = null;
        target.rflNewsItemBigImage = null;
        target.imgNewsItemTag = null;
        target.tvNewsItemPublishTime = null;
        target.imgNewsItemTimeIcon = null;
        target.imgCommentCountIco = null;
        target.tvCommentCount = null;
        target.imgReadCountIco = null;
        target.tvReadCount = null;
        target.tvNewsItemType = null;
        target.tvNewsLivingReminder = null;
        target.tvNewsItemLivingTime = null;
        target.tvNewsItemTag = null;
        target.layout_item_normal = null;
        target.vp_item_video = null;
        target.layout_item_video = null;
        target.icon_layout = null;
        target.article_title = null;
        target.tv_push_from = null;
        target.article_title_push_time = null;
        // The last of the twenty-three fields; once unbind returns, the holder keeps no reference
        // to the row's views.
        target.article_title_source_form = null;
    }
}
