package com.ss.bytertc.base.media;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a surface helper; the handler step of its setFrameRotation, which the app
 * calls, does nothing here.
 */
public class SurfaceTextureHelper {
    public static void setFrameRotation(SurfaceTextureHelper helper, int rotation) {
    }
}
