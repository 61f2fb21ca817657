/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

/** A future whose callback can be dropped before it runs. */
public interface AbortableFuture<T> extends InvocationFuture<T> {
    boolean abort();
}
