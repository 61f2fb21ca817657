package com.ss.bytertc.base.media;

import android.view.Surface;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a surface listener; the call the app makes into its internal step does nothing here.
 */
public class RTCSurfaceViewListener {
    public static void sagnbrlamer(RTCSurfaceViewListener listener, Surface surface, long time, String name) {
    }
}
