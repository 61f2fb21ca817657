/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.friend.model;

/** A friend entry; alias is the name the user gave the friend, or null. */
public interface Friend {
    String getAlias();
}
