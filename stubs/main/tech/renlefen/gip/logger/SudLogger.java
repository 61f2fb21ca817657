package tech.renlefen.gip.logger;

import android.util.Log;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: the SDK's log, to android.util.Log.
 */
public class SudLogger {
    public static void d(String tag, String msg) {
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }
}
