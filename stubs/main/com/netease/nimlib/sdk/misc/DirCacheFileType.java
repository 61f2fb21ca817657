/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.misc;

/** The SDK's cache folders. */
public enum DirCacheFileType {
    THUMB, IMAGE, AUDIO, VIDEO, OTHER
}
