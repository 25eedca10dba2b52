/*
 * A presenter contract with a single callback, initialized.
 */
package com.calnovex.cms.welcome.presenter;

public interface Presenter {
    void initialized();
}
