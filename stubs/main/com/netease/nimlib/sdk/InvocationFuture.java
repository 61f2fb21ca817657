/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

/** The pending result of a service call; the callback runs on the main thread. */
public interface InvocationFuture<T> {
    void setCallback(RequestCallback<? super T> callback);
}
