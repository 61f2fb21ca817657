package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Part of the plain SVGA player stand-in (a renderer, not rebuilt), written from the app's calls: a
 * decode answers on the main thread with an entity that has no frames; an asset that cannot be
 * opened answers with an error. A stream decode (which the app's merged callbacks name) decodes
 * nothing and tells the completion a failure.
 */
public class SVGAParser {
    /** Told the result of a decode. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        default void onError() {
        }
    }

    private static SVGAParser shared;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The context the parser reads assets from. */
    public Context mContext;

    public SVGAParser(Context context) {
        this.mContext = context == null ? null : context.getApplicationContext();
    }

    public static synchronized SVGAParser shareParser() {
        if (shared == null) {
            shared = new SVGAParser(null);
        }
        return shared;
    }

    public void init(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public void setFrameSize(int width, int height) {
    }

    public void decodeFromURL(URL url, ParseCompletion callback) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onComplete(new SVGAVideoEntity());
            }
        });
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found = false;
        if (mContext != null && name != null) {
            try (InputStream in = mContext.getAssets().open(name)) {
                found = true;
            } catch (IOException e) {
                found = false;
            }
        }
        boolean exists = found;
        MAIN.post(() -> {
            if (callback == null) {
                return;
            }
            if (exists) {
                callback.onComplete(new SVGAVideoEntity());
            } else {
                callback.onError();
            }
        });
    }

    /** Decodes a stream: nothing decodes here, so the completion is told a failure. */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream, String alias) {
        if (closeInputStream) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // nothing was read from it
            }
        }
        invokeErrorCallback(null, callback, alias);
    }

    public static void invokeErrorCallback(Exception e, ParseCompletion callback, String alias) {
        if (callback != null) {
            callback.onError();
        }
    }
}
