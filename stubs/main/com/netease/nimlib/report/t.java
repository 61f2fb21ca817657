/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.report;

import com.netease.nimlib.push.net.lbs.b;

/**
 * An internal part of the SDK that the app names only in shared callback classes, in branches that
 * the SDK's own code takes. The stand-in has no such code, so nothing here does work.
 */
public class t {
    public static void saywvofnmer(t target, String key, String detail) {
    }

    public static void saveibgomer(t target, String key, b.b_2 response) {
    }

    public static void saeqsudxmer(t target, int value) {
    }
}
