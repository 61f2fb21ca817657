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
 * opened answers with an error.
 */
public class SVGAParser {
    /** Told the result of a decode. */
    public interface ParseCallback {
        void onComplete(SVGAVideoEntity videoItem);

        default void onError() {
        }
    }

    /** The same callback under the other name some callers use. */
    public interface ParseCompletion extends ParseCallback {
    }

    private static SVGAParser shared;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static synchronized SVGAParser shareParser() {
        if (shared == null) {
            shared = new SVGAParser(null);
        }
        return shared;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setFrameSize(int width, int height) {
    }

    public void decodeFromURL(URL url, ParseCallback callback) {
        MAIN.post(() -> {
            if (callback != null) {
                callback.onComplete(new SVGAVideoEntity());
            }
        });
    }

    /** The short name some callers use for {@link #decodeFromURL}. */
    public void saeqsudxmer(URL url, ParseCallback callback) {
        decodeFromURL(url, callback);
    }

    public void decodeFromAssets(String name, ParseCallback callback) {
        boolean found = false;
        if (context != null && name != null) {
            try (InputStream in = context.getAssets().open(name)) {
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
}
