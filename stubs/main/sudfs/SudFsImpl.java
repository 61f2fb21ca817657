package sudfs;

import android.view.View;

/**
 * Part of the plain game SDK stand-in: the full-screen game's implementation behind its proxy. A
 * retry resets its state, loads again (no game is loaded here) and shows the given view.
 */
public class SudFsImpl {
    public static final String TAG = "SudFsImpl";

    /** The load state a retry starts over from. */
    public static class StateManager {
        public void reset() {
        }
    }

    public final StateManager stateManager = new StateManager();
    public final View loadingView;

    public SudFsImpl(View loadingView) {
        this.loadingView = loadingView;
    }

    public void load() {
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /** The proxy the app holds: it hands out the implementation. */
    public static class Proxy {
        public final SudFsImpl impl;

        public Proxy(SudFsImpl impl) {
            this.impl = impl;
        }
    }
}
