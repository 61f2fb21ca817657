/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.network;

/** Hears whether the network is usable. */
public interface d {
    void onNetworkCheckResult(boolean networkAvailable);
}
