package com.github.iielse.imageviewer.utils;

/**
 * Stand-in for the image viewer's settings, written from the app's calls: the open/close animation
 * time and the drag-release animation time, in ms.
 */
public class Config {
    public static long DURATION_TRANSITION = 280L;
    public static long DURATION_BG = 250L;
}
