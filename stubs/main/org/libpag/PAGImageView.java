package org.libpag;

import android.content.Context;
import android.view.View;

/**
 * Plain stand-in for libpag's image view (a renderer whose native library cannot load here),
 * written from the app's calls: it keeps its settings, and an asynchronous load of a path answers
 * on the main thread that it failed, as no composition can be decoded.
 */
public class PAGImageView extends View {

    /** Told whether a path loaded. */
    public interface PathLoadListener {
        void onLoad(boolean succeeded);
    }

    private int scaleMode = PAGScaleMode.LetterBox;
    private int repeatCount = 1;
    private boolean cacheAllFramesInMemory;
    private PAGFile composition;
    private boolean playing;

    public PAGImageView(Context context) {
        super(context);
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public void setCacheAllFramesInMemory(boolean enable) {
        cacheAllFramesInMemory = enable;
    }

    public void setPathAsync(String path, PathLoadListener listener) {
        post(() -> {
            if (listener != null) {
                listener.onLoad(false);
            }
        });
    }

    public void setComposition(PAGFile composition) {
        this.composition = composition;
    }

    public void play() {
        playing = composition != null;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }
}
