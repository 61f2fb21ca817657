package com.ss.bytertc.base.media;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a surface helper; the call the app makes into its internal step does nothing here.
 */
public class SurfaceTextureHelper {
    public static void saeqsudxmer(SurfaceTextureHelper helper, int value) {
    }
}
