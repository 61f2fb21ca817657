package com.opensource.svgaplayer;

/**
 * Part of the plain SVGA player stand-in, written from the app's calls: what a view tells about its
 * playback. Callers use two names for the end of playback ({@link #onFinished()} and
 * {@link #sagnbrlamer()}); both are told. {@link #saveibgomer()} is told at each frame shown.
 */
public interface SVGACallback {
    default void onFinished() {
    }

    default void sagnbrlamer() {
    }

    default void saveibgomer() {
    }

    /** Overridden by the app; this stand-in never tells a repeat. */
    default void onRepeat() {
    }
}
