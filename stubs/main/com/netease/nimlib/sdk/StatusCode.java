/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

/** Online status of the IM account. */
public enum StatusCode {
    UNLOGIN, LOGINING, LOGINED, PWD_ERROR;

    /** True where the SDK gives up logging in by itself (bad credentials). */
    public boolean wontAutoLogin() {
        return this == PWD_ERROR;
    }
}
