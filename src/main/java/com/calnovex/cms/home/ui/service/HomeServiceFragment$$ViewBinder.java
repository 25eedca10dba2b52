/*
 * Connects a HomeServiceFragment to the views of its layout. bind finds four views by id in the
 * source, casts each one to its field's type and stores it on the target. It also sends the error
 * layout's clicks to the target's onClick. unbind sets the same four fields back to null.
 */
package com.calnovex.cms.home.ui.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tianjiaoyun.news.R;
import com.wang.avi.AVLoadingIndicatorView;

public class HomeServiceFragment$$ViewBinder<T extends com.calnovex.cms.home.ui.service.HomeServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so each of these ids
    // must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.ww_home_service, "field 'wwHomeService'");
    target.wwHomeService = finder.castView(view, R.id.ww_home_service, "field 'wwHomeService'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'contentInitProgressbar'");
    target.contentInitProgressbar = finder.castView(view, R.id.avloadingprogressbar, "field 'contentInitProgressbar'");
    view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
    target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
    // Clicks reach target.onClick through a debouncing listener that drops rapid repeats, in
    // addition to the fragment's own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.wwHomeService = null;
    target.contentInitProgressbar = null;
    target.layoutError = null;
    target.mWebView = null;
  }
}
