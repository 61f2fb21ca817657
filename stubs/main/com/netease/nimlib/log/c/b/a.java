/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.log.c.b;

import android.util.Log;

/** The SDK's log. */
public class a {
    /** Writes a debug line to the Android log. */
    public static void d(String tag, String message) {
        Log.d(tag == null ? "NIM" : tag, message);
    }
}
