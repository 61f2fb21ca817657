package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.AttributeSet;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.util.ScaleType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import sadvswpzmer.IAnimListener;
import sadvswpzmer.IFetchResource;

/**
 * Plain stand-in for the VAP player's view (a video renderer, not rebuilt), written from the app's
 * calls. A play of an existing file or asset decodes no frames: on the main thread the listener is
 * told the config is ready, then (if it agrees) the start and the end; a missing source is told as a
 * failure, and stopping a running play tells its end. It keeps the scale type, loop count and resource source it is given.
 */
public class AnimView extends FrameLayout {
    public static final int ERROR_FILE_NOT_FOUND = 10007;

    private IAnimListener animListener;
    private IFetchResource fetchResource;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private int loop = 1;
    private boolean running;
    private int playId;
    /** The real player's render texture, which callers clear; this stand-in renders nothing, so none is made. */
    public TextureView innerTextureView;

    public AnimView(Context context) {
        this(context, null);
    }

    public AnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimListener(IAnimListener listener) {
        animListener = listener;
    }

    public void setFetchResource(IFetchResource fetchResource) {
        this.fetchResource = fetchResource;
    }

    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    public void setLoop(int loop) {
        this.loop = loop;
    }

    public void startPlay(File file) {
        play(file != null && file.isFile(), file == null ? "null" : file.getPath());
    }

    public void startPlay(AssetManager assets, String path) {
        boolean found;
        try (InputStream in = assets.open(path)) {
            found = true;
        } catch (IOException e) {
            found = false;
        }
        play(found, path);
    }

    private void play(boolean found, String source) {
        final int id = ++playId;
        running = found;
        post(() -> {
            IAnimListener listener = animListener;
            if (id != playId || listener == null) {
                return;
            }
            if (!found) {
                listener.onFailed(ERROR_FILE_NOT_FOUND, "file not found: " + source);
                return;
            }
            if (!listener.onVideoConfigReady(new AnimConfig())) {
                running = false;
                return;
            }
            listener.onVideoStart();
            running = false;
            listener.onVideoComplete();
        });
    }

    /** Whether a play is running. */
    public boolean isRunning() {
        return running;
    }

    /** Stops the play; a running one tells the listener of its end. */
    public void stopPlay() {
        playId++;
        if (running) {
            running = false;
            IAnimListener listener = animListener;
            if (listener != null) {
                post(listener::onVideoComplete);
            }
        }
    }

    /** Stops without telling the end, and tells the listener the view is destroyed. */
    public void destroy() {
        playId++;
        running = false;
        if (animListener != null) {
            animListener.onVideoDestroy();
        }
    }
}
