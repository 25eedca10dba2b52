/*
 * Connects the one view of a NewsAdapter.ViewHolderTop2 row. bind stores the required top_gridview
 * view in mGridView and fails if the id is missing or of another type; unbind clears the field
 * again.
 */
package com.calnovex.cms.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.tianjiaoyun.news.R;

/**
 * Binds NewsAdapter.ViewHolderTop2's fields by resource id; unbind clears them.
 */
public class NewsAdapter$ViewHolderTop2$$ViewBinder<T extends com.calnovex.cms.home.ui.adapter.NewsAdapter.ViewHolderTop2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.top_gridview, "field 'mGridView'");
        target.mGridView = finder.castView(view, R.id.top_gridview, "field 'mGridView'");
    }

    @Override
    public void unbind(T target) {
        target.mGridView = null;
    }
}
