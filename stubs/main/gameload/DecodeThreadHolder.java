package gameload;

import tech.renlefen.gip.core.GameInfo;

/**
 * Part of the plain game SDK stand-in: the state of one game load (its package and the listener
 * told of each finished step).
 */
public class DecodeThreadHolder {
    public static final String TAG = "DecodeThreadHolder";

    public interface StepListener {
        void onStep(int step);
    }

    public final GameInfo gameInfo = new GameInfo();
    public final StepListener listener;

    public DecodeThreadHolder(StepListener listener) {
        this.listener = listener;
    }
}
