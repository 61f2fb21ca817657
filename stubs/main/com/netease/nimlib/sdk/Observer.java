/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

import java.io.Serializable;

/** Receives the events an observe...(observer, true) call registers it for. */
public interface Observer<T> extends Serializable {
    void onEvent(T t);
}
