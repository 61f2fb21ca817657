/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.msg.model;

/** QUERY_OLD: items older than the anchor; QUERY_NEW: newer ones. */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
