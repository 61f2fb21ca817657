/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.apm.event;

import android.content.Context;
import java.util.Map;

/**
 * An internal part of the SDK that the app names only in shared callback classes, in branches that
 * the SDK's own code takes. The stand-in has no such code, so nothing here does work.
 */
public class a_2 {
    public static void saveibgomer(a_2 target, String path, Map<?, ?> data, long startTime) {
    }

    public static void sagnbrlamer() {
    }

    public static void saywvofnmer(a_2 target, Context context) {
    }

    /** Threads for the SDK's event executor. */
    public static Thread newThread(Runnable runnable) {
        return new Thread(runnable, "nim-apm");
    }
}
