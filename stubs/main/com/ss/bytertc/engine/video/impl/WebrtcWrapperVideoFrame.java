package com.ss.bytertc.engine.video.impl;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a video frame; the call the app makes into its internal step does nothing here.
 */
public class WebrtcWrapperVideoFrame {
    public static void saveibgomer(WebrtcWrapperVideoFrame frame) {
    }
}
