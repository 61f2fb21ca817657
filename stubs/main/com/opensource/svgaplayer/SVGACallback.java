package com.opensource.svgaplayer;

/**
 * Part of the plain SVGA player stand-in, written from the app's calls: what a view tells about its
 * playback. {@link #onFinished()} is told at the end of playback, {@link #onStep()} at each frame shown.
 */
public interface SVGACallback {
    default void onFinished() {
    }

    default void onStep() {
    }

    /** Overridden by the app; this stand-in never tells a repeat. */
    default void onRepeat() {
    }
}
