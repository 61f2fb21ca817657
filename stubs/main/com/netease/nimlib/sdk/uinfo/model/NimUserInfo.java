/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.uinfo.model;

/** The IM profile of an account. */
public interface NimUserInfo extends UserInfo {
}
