package com.opensource.svgaplayer;

import android.content.Context;

/**
 * Part of the plain SVGA player stand-in, written from the app's calls: the cache set-up, accepted
 * (the stand-in fetches nothing, so nothing is cached).
 */
public class SVGACache {
    public enum Type {
        DEFAULT,
        FILE
    }

    public static void onCreate(Context context, Type type) {
    }

    /** The cache key of a source: the source itself, as nothing is cached. */
    public static String buildCacheKey(String source) {
        return source;
    }
}
