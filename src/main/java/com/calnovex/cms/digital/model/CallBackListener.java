/*
 * Callback for an asynchronous request: a start, then a success or a failure, each carrying a
 * result of type T.
 */
package com.calnovex.cms.digital.model;

public interface CallBackListener<T> {
    void onStart();

    void onSuccess(T result);

    void onFail(T result);
}
