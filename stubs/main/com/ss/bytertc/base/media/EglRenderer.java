package com.ss.bytertc.base.media;

import com.bytedance.realx.video.EglBase;
import java.util.concurrent.CountDownLatch;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a renderer; the render-thread steps of its removeFrameListener and init,
 * which the app calls, do nothing here.
 */
public class EglRenderer {
    public interface FrameListener {
    }

    public static void removeFrameListener(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
    }

    public static void createEglBase(EglRenderer renderer, EglBase.Context context, int[] configAttributes) {
    }
}
