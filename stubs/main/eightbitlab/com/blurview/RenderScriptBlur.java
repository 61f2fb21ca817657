package eightbitlab.com.blurview;

import android.content.Context;

/**
 * Stand-in for BlurView's RenderScript-based algorithm, written from the app's calls: the CPU blur
 * of {@link BlurAlgorithm} (RenderScript is not to be had under Robolectric).
 */
public class RenderScriptBlur extends BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
