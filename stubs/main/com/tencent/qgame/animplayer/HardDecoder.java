package com.tencent.qgame.animplayer;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.os.Handler;
import android.view.Surface;

import com.tencent.qgame.animplayer.util.SpeedControlUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import loader.ConfigLoader;

/**
 * Part of the plain VAP player stand-in (a video renderer, not to be had here): the hardware
 * decoder's state that the app's merged decode and release tasks read. Nothing is decoded: a started
 * decode ends at once.
 */
public class HardDecoder {
    /** The renderer: clears its frame, then releases its texture. */
    public interface Render {
        void clearFrame();

        void releaseTexture();
    }

    /** The player's plug-ins. */
    public static class Plugins {
        public final List<ConfigLoader> plugins = new ArrayList<>();
    }

    public static class Player {
        public final Plugins pluginManager = new Plugins();
    }

    /** The decode thread's handler (null once the thread is gone). */
    public static class DecodeThread {
        public Handler handler;
    }

    public Render render;
    public SurfaceTexture glTexture;
    public final Lazy<SpeedControlUtil> speedControlUtil = LazyKt.lazy(SpeedControlUtil::new);
    public final Player player = new Player();
    public Surface surface;
    /** Decoding. */
    public boolean isRunning;
    /** Destroy once released. */
    public boolean needDestroy;
    public final DecodeThread decodeThread = new DecodeThread();

    /** The video has ended. */
    public void onVideoComplete() {
        isRunning = false;
    }

    /** Decodes from the extractor into the codec: nothing to decode here, so the video ends. */
    public void startDecode(MediaCodec codec, MediaExtractor extractor) {
        onVideoComplete();
    }

    /** A decode failure with its code: the decode stops. */
    public void onFailed(int code, String message) {
        isRunning = false;
    }

    /** Frees the codec and the extractor. */
    public void release(MediaCodec codec, MediaExtractor extractor) {
        if (codec != null) {
            codec.stop();
            codec.release();
        }
        if (extractor != null) {
            extractor.release();
        }
    }
}
