/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.session.a;

import android.util.Pair;
import com.netease.nimlib.session.IMMessageImpl;

/**
 * An internal part of the SDK that the app names only in shared callback classes, in branches that
 * the SDK's own code takes. The stand-in has no such code, so nothing here does work.
 */
public class c {
    public static Object saedvjrzmer(c target, Pair<?, ?> pair) {
        return null;
    }

    public static Object saywvofnmer(IMMessageImpl message) {
        return null;
    }

    public static Object saecomwvmer(IMMessageImpl message) {
        return null;
    }

    public static Object sasbckkvmer(String value) {
        return null;
    }

    public static void saeqsudxmer(c target) {
    }
}
