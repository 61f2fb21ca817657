package com.ss.bytertc.engine.utils;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a frame converter; the call the app makes into its internal step does nothing here.
 */
public class VideoFrameConverter {
    public static void sagnbrlamer(VideoFrameConverter converter, int value) {
    }
}
