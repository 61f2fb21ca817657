package com.ss.bytertc.engine.mediaio;

import com.bytedance.realx.video.VideoFrame;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a renderer; the call the app makes into its internal step does nothing here.
 */
public class TextureEglRenderer {
    public static void sasuvalumer(TextureEglRenderer renderer, VideoFrame frame, CountDownLatchI420Buffer buffer) {
    }
}
