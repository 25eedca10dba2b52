package com.calnovex.cms.base;

/**
 * What a screen shows while a presenter works.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showError(String msg);

    void showException(String msg);

    void showNetError();
}
