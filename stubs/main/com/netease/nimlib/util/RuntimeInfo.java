/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.util;

/** Where code runs, for log lines. */
public final class RuntimeInfo {
    private RuntimeInfo() {
    }

    /** The current thread's name. */
    public static String current() {
        return "[" + Thread.currentThread().getName() + "]";
    }

    /** The thread and the memory in use. */
    public static String summary() {
        Runtime runtime = Runtime.getRuntime();
        return current() + " mem=" + (runtime.totalMemory() - runtime.freeMemory()) / 1024 + "KB";
    }
}
