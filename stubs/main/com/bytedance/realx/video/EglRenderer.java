package com.bytedance.realx.video;

import android.os.Looper;
import java.util.concurrent.CountDownLatch;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a renderer; the render-thread steps of its init, removeFrameListener,
 * releaseEglSurface and release, which the app calls, do nothing here.
 */
public class EglRenderer {
    public interface FrameListener {
    }

    public static void createEglBase(EglRenderer renderer, EglBase.Context context, int[] configAttributes) {
    }

    public static void removeFrameListener(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
    }

    public static void releaseEglSurface(EglRenderer renderer, Runnable completionCallback) {
    }

    public static void releaseEgl(EglRenderer renderer, CountDownLatch eglCleanupBarrier) {
    }

    public static void quitRenderLooper(EglRenderer renderer, Looper looper) {
    }
}
