/*
 * Looks up five views in the activity's layout by resource id, casts each to its field's type and
 * stores it in the matching package-visible field of WeWantNewsActivity. unbind sets the same
 * fields back to null. bind has to run before the activity touches any of these fields.
 * findRequiredView throws if an id is missing, and the quoted field description names the field in
 * that error.
 */
package com.calnovex.cms.home.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.tianjiaoyun.news.R;
import com.wang.avi.AVLoadingIndicatorView;
import com.calnovex.cms.widget.TypefaceTextView;

public class WeWantNewsActivity$$ViewBinder<T extends WeWantNewsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.number_bao, "field 'number_bao'");
    target.number_bao = finder.<FrameLayout>castView(view, R.id.number_bao, "field 'number_bao'");
    view = finder.findRequiredView(source, R.id.avloadingprogressbar, "field 'avLoadingIndicatorView'");
    target.avLoadingIndicatorView = finder.<AVLoadingIndicatorView>castView(view, R.id.avloadingprogressbar, "field 'avLoadingIndicatorView'");
    view = finder.findRequiredView(source, R.id.img_left_navagation_back, "field 'img_left_navagation_back'");
    target.img_left_navagation_back = finder.<ImageView>castView(view, R.id.img_left_navagation_back, "field 'img_left_navagation_back'");
    view = finder.findRequiredView(source, R.id.img_right_submit, "field 'img_right_submit'");
    target.img_right_submit = finder.<ImageView>castView(view, R.id.img_right_submit, "field 'img_right_submit'");
    view = finder.findRequiredView(source, R.id.tv_home_title, "field 'tv_home_title'");
    target.tv_home_title = finder.<TypefaceTextView>castView(view, R.id.tv_home_title, "field 'tv_home_title'");
  }

  /**
   * After this runs, any code in the activity that still reads these five fields gets null.
   */
  @Override public void unbind(T target) {
    target.number_bao = null;
    target.avLoadingIndicatorView = null;
    target.img_left_navagation_back = null;
    target.img_right_submit = null;
    target.tv_home_title = null;
  }
}
