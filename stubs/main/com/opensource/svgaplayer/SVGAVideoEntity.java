package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;

/**
 * Part of the plain SVGA player stand-in (a renderer, not rebuilt), written from the app's calls: a
 * parsed animation. The stand-in parses no frames, so an entity has none; its images (which the app
 * reads by reflection from the field "imageMap" to recycle them) are empty.
 */
public class SVGAVideoEntity {
    private final HashMap<String, Bitmap> imageMap = new HashMap<>();
    public final int frames;
    public final int FPS;

    public SVGAVideoEntity() {
        this.frames = 0;
        this.FPS = 20;
    }

    /** Drops the images. */
    public void clear() {
        imageMap.clear();
    }
}
