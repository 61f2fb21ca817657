/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.abtest;

/** Settings of the link probe; there is no experiment server, so each is its default. */
public final class AbTestConfig {
    private AbTestConfig() {
    }

    public static long webSocketConnectTimeout() {
        return 5000;
    }

    public static long webSocketReadTimeout() {
        return 5000;
    }

    public static long webSocketWriteTimeout() {
        return 5000;
    }

    public static long webSocketCallTimeout() {
        return 10000;
    }

    /** Milliseconds the probe waits for its first result. */
    public static int webSocketProbeTimeout() {
        return 10000;
    }
}
