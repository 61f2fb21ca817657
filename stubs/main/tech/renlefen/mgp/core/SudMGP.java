package tech.renlefen.mgp.core;

import android.os.Handler;
import android.os.Looper;
import tech.renlefen.gip.core.ISudListenerInitSDK;
import tech.renlefen.gip.core.SudInitSDKParamModel;

/**
 * Part of the plain game SDK stand-in (a game engine and its servers, not to be had here), written
 * from the app's calls: starts the SDK; the start is told as a success on the main thread.
 */
public class SudMGP {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Cfg CFG = new Cfg();

    /** The SDK's display settings. */
    public static class Cfg {
        private boolean showLoadingGameBg = true;

        public void setShowLoadingGameBg(boolean show) {
            showLoadingGameBg = show;
        }

        public boolean isShowLoadingGameBg() {
            return showLoadingGameBg;
        }
    }

    public static Cfg getCfg() {
        return CFG;
    }

    public static void initSDK(SudInitSDKParamModel model, ISudListenerInitSDK listener) {
        if (listener != null) {
            MAIN.post(listener::onSuccess);
        }
    }
}
