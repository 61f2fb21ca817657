package tech.renlefen.gip.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: a loaded game, as the app drives it: its view, the states the app sends and its end.
 * The game itself does not run here: its view stays empty, and every state and code sent is
 * accepted (told as success with an empty JSON object, on the main thread).
 */
public class ISudFSTAPP {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View gameView;
    private boolean destroyed;

    ISudFSTAPP(Context context) {
        gameView = new FrameLayout(context);
    }

    public View getGameView() {
        return destroyed ? null : gameView;
    }

    public boolean notifyStateChange(String state, String dataJson, ISudListenerNotifyStateChange listener) {
        return answer(listener);
    }

    public boolean updateCode(String code, ISudListenerNotifyStateChange listener) {
        return answer(listener);
    }

    public boolean destroyMG() {
        destroyed = true;
        return true;
    }

    private boolean answer(ISudListenerNotifyStateChange listener) {
        if (destroyed) {
            return false;
        }
        if (listener != null) {
            MAIN.post(() -> listener.onSuccess("{}"));
        }
        return true;
    }
}
