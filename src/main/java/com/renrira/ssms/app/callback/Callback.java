/*
 * ApiHelper calls exactly one of these per request, on the main thread.
 */
package com.renrira.ssms.app.callback;

public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Throwable t);
}
