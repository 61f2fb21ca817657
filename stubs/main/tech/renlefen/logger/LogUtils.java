package tech.renlefen.logger;

import android.util.Log;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the SDK's file log (to android.util.Log here) and an exception's text.
 */
public class LogUtils {
    public static void file(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    /** The exception's stack trace as text. */
    public static String getErrorInfo(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
