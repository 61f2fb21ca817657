/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

/** Result codes of the stand-in's calls. */
public final class ResponseCode {
    public static final short RES_SUCCESS = 200;
    /** Bad or missing argument. */
    public static final short RES_EPARAM = 414;
    /** Not logged in, or empty credentials. */
    public static final short RES_EUNAUTHORIZED = 401;
    /** The thing asked for does not exist (room not entered, file missing). */
    public static final short RES_ENOTEXIST = 404;
    /** The call threw; the exception goes to onException. */
    public static final short RES_EXCEPTION = 1000;

    private ResponseCode() {
    }
}
