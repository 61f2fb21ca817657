/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.log.core.base;

import android.util.Log;

/** The SDK's log, written to the Android log. */
public final class NimLog {
    private NimLog() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
