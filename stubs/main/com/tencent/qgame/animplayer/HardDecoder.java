package com.tencent.qgame.animplayer;

import android.graphics.SurfaceTexture;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.os.Handler;
import android.view.Surface;

import com.tencent.qgame.animplayer.util.sasbckkvmer_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import loader.ConfigLoader;

/**
 * Part of the plain VAP player stand-in (a video renderer, not to be had here): the hardware
 * decoder's state under the short names the app's merged decode and release tasks read. Nothing is
 * decoded: a started decode ends at once.
 */
public class HardDecoder {
    /** The renderer: clears its frame, then releases its texture. */
    public interface Render {
        void sazenipcmer();

        void saywvofnmer();
    }

    /** The player's plug-ins. */
    public static class Plugins {
        public final List<ConfigLoader> saveibgomer = new ArrayList<>();
    }

    public static class Player {
        public final Plugins sankcphmmer = new Plugins();
    }

    /** The decode thread's handler (null once the thread is gone). */
    public static class DecodeThread {
        public Handler saveibgomer;
    }

    public Render samswcjwmer;
    public SurfaceTexture sanczibemer;
    public final Lazy<sasbckkvmer_2> sarubugsmer = LazyKt.lazy(sasbckkvmer_2::new);
    public final Player saeqsudxmer = new Player();
    public Surface sankcphmmer;
    /** Decoding. */
    public boolean saedvjrzmer;
    /** Destroy once released. */
    public boolean samlpthemer;
    public final DecodeThread saywvofnmer = new DecodeThread();

    /** The video has ended. */
    public void saveibgomer() {
        saedvjrzmer = false;
    }

    /** Decodes from the extractor into the codec: nothing to decode here, so the video ends. */
    public void sasuvalumer(MediaCodec codec, MediaExtractor extractor) {
        saveibgomer();
    }

    /** A decode failure with its code: the decode stops. */
    public void saeqsudxmer(int code, String message) {
        saedvjrzmer = false;
    }

    /** Frees the codec and the extractor. */
    public void saecomwvmer(MediaCodec codec, MediaExtractor extractor) {
        if (codec != null) {
            codec.stop();
            codec.release();
        }
        if (extractor != null) {
            extractor.release();
        }
    }
}
