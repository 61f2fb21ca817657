/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.net.a.d.b;

/** Hears the answer to an HTTP request. */
public interface a {
    void onResponse(String data, int code, Throwable error);
}
