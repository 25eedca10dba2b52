/*
 * Binds HomeActivity's views in ButterKnife's older ViewBinder style. bind looks up each required
 * view in source, casts it and stores it on the target, and attaches click listeners that forward
 * to target.onClick. unbind nulls the same fields. findRequiredView fails when an id is missing,
 * and the description string names the field or method in that error. The fragment container id
 * comes from another library's R class rather than the app's.
 */
package com.calnovex.cms.home.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.tianjiaoyun.news.R;
import com.calnovex.cms.view.CustomGridView;
import com.calnovex.cms.view.DragGridView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //进度条 app顶部的View
        view = finder.findRequiredView(source, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
        // castView checks the view's type against the field and reports a mismatch using the same
        // description.
        target.contentInitProgressbar = finder.castView(view, R.id.content_init_progressbar, "field 'contentInitProgressbar'");
    //底部导航栏父布局
        view = finder.findRequiredView(source, R.id.ll_home_bottom_navigation_bottom, "field 'llHomeBottomNavigationBottom'");
        target.llHomeBottomNavigationBottom = finder.castView(view, R.id.ll_home_bottom_navigation_bottom, "field 'llHomeBottomNavigationBottom'");

        view = finder.findRequiredView(source, R.id.layout_error, "field 'layoutError' and method 'onClick'");
        target.layoutError = finder.castView(view, R.id.layout_error, "field 'layoutError'");
        // The debouncing listener ignores repeat clicks in quick succession before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = finder.findRequiredView(source, R.id.layout_toolbar_container, "field 'layout_toolbar_container'");
        target.layout_toolbar_container = finder.castView(view, R.id.layout_toolbar_container, "field 'layout_toolbar_container'");
        //获取最外层Framelayout容器（用户放fragment）
        view = finder.findRequiredView(source, cc.shinichi.library.R.id.container, "field 'layoutContainer'");
        target.layoutContainer = finder.castView(view, cc.shinichi.library.R.id.container, "field 'layoutContainer'");
        //菜单大View
        view = finder.findRequiredView(source, R.id.ll_column_custmer, "field 'popViewSubScribe'");
        // Stored as a plain View with no cast, so any view type with this id is accepted.
        target.popViewSubScribe = view;
        //菜单ok（快捷选中菜单）
        view = finder.findRequiredView(source, R.id.tv_column_complete, "field 'tvColumnComplete'");
        target.tvColumnComplete = finder.castView(view, R.id.tv_column_complete, "field 'tvColumnComplete'");
        //已经订阅 的菜单view
        view = finder.findRequiredView(source, R.id.custom_gridview_above, "field 'customGridviewAbove'");
        target.customGridviewAbove = finder.castView(view, R.id.custom_gridview_above, "field 'customGridviewAbove'");
        //没有订阅的菜单view
        view = finder.findRequiredView(source, R.id.custom_gridview_under, "field 'customGridviewUnder'");
        target.customGridviewUnder = finder.castView(view, R.id.custom_gridview_under, "field 'customGridviewUnder'");
        //积分ICon点击事件回调
        view = finder.findRequiredView(source, R.id.img_score_rank, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are cleared; the click listeners set in bind stay on their views and still
        // reference the target.
        target.contentInitProgressbar = null;
        target.llHomeBottomNavigationBottom = null;
        target.layoutError = null;
        target.layout_toolbar_container = null;
        target.layoutContainer = null;

        //菜单大View
        target.popViewSubScribe = null;
        //菜单ok（快捷选中菜单）
        target.tvColumnComplete = null;
        //已经订阅 的菜单view
        target.customGridviewAbove = null;
        //没有订阅的菜单view
        target.customGridviewUnder = null;
    }
}
