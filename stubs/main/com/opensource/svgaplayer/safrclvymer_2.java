package com.opensource.svgaplayer;

/**
 * Part of the plain SVGA player stand-in: the playback callback under the short name some callers
 * use (see {@link SVGACallback}).
 */
public interface safrclvymer_2 extends SVGACallback {
}
