/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.report.time;

import android.os.SystemClock;

/** Times for reports. */
public final class ReportTime {
    private ReportTime() {
    }

    /** Wall-clock milliseconds, or milliseconds since boot when wallClock is false. */
    public static long now(boolean wallClock) {
        return wallClock ? System.currentTimeMillis() : SystemClock.elapsedRealtime();
    }
}
