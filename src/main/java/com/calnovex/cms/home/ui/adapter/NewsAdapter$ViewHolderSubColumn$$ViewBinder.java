/*
 * Connects the one view of a NewsAdapter.ViewHolderSubColumn row. bind stores the required
 * ll_gallery view in layoutGallery, cast to the field's type, and unbind sets it back to null.
 */
package com.calnovex.cms.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tianjiaoyun.news.R;

/**
 * Binds NewsAdapter.ViewHolderSubColumn's fields by resource id; unbind clears them.
 */
public class NewsAdapter$ViewHolderSubColumn$$ViewBinder<T extends com.calnovex.cms.home.ui.adapter.NewsAdapter.ViewHolderSubColumn> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_gallery, "field 'layoutGallery'");
        target.layoutGallery = finder.castView(view, R.id.ll_gallery, "field 'layoutGallery'");
    }

    @Override
    public void unbind(T target) {
        target.layoutGallery = null;
    }
}
