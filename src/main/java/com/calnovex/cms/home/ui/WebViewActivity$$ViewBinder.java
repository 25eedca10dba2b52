/*
 * Binds the view R.id.layout_error to WebViewActivity's layoutError field as a LinearLayout when
 * ButterKnife.bind is called, and clears the field on unbind.
 */
package com.calnovex.cms.home.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.tianjiaoyun.news.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError'");
    target.layoutError = finder.<LinearLayout>castView(view, R.id.layout_error, "field 'layoutError'");
  }

  @Override public void unbind(T target) {
    target.layoutError = null;
  }
}
