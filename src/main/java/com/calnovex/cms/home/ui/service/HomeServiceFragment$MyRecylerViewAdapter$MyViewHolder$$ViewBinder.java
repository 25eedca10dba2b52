/*
 * Binds one grid cell's image and title views into a MyViewHolder: bind finds each id in the cell
 * view and casts it into the matching field, and unbind sets both fields back to null.
 */
package com.calnovex.cms.home.ui.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tianjiaoyun.news.R;

public class HomeServiceFragment$MyRecylerViewAdapter$MyViewHolder$$ViewBinder<T extends com.calnovex.cms.home.ui.service.HomeServiceFragment.MyRecylerViewAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must be present in whichever cell layout the adapter inflated, the two-column one
    // or the default, or the lookup fails naming the field.
    view = finder.findRequiredView(source, R.id.home_service_griditem_image, "field 'homeServiceGriditemImage'");
    target.homeServiceGriditemImage = finder.castView(view, R.id.home_service_griditem_image, "field 'homeServiceGriditemImage'");
    view = finder.findRequiredView(source, R.id.home_service_griditem_title, "field 'homeServiceGriditemTitle'");
    target.homeServiceGriditemTitle = finder.castView(view, R.id.home_service_griditem_title, "field 'homeServiceGriditemTitle'");
  }

  @Override
  public void unbind(T target) {
    target.homeServiceGriditemImage = null;
    target.homeServiceGriditemTitle = null;
  }
}
