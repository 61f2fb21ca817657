package com.ss.bytertc.base.media;

import android.graphics.SurfaceTexture;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a surface listener; the call the app makes into its internal step does nothing here.
 */
public class RTCSurfaceTextureListener {
    public static void sagnbrlamer(RTCSurfaceTextureListener listener, SurfaceTexture texture, long time, String name) {
    }
}
