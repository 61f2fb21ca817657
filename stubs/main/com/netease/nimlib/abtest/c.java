/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.abtest;

import com.netease.nimlib.abtest.a.b;
import com.netease.nimlib.abtest.a.d;

/**
 * An internal part of the SDK that the app names only in shared callback classes, in branches that
 * the SDK's own code takes. The stand-in has no such code, so nothing here does work.
 */
public class c {
    public static void saeqsudxmer(c target, String data, int code, Throwable error) {
    }

    public static Object samswcjwmer(b config, d item) {
        return null;
    }
}
