package com.ss.bytertc.base.media.screen;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the screen-capture service; the call the app makes into its internal step does nothing here.
 */
public class RXScreenCaptureService {
    public static void sazenipcmer(int value) {
    }
}
