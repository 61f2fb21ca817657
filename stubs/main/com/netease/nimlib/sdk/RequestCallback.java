/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

/** Result of an asynchronous call, delivered on the main thread. */
public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
