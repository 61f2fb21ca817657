package com.bytedance.realx.video;

import android.os.Looper;
import java.util.concurrent.CountDownLatch;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a renderer; the calls the app makes into its internal steps do nothing here.
 */
public class EglRenderer {
    public interface FrameListener {
    }

    public static void saeqsudxmer(EglRenderer renderer, EglBase.Context context, int[] configAttributes) {
    }

    public static void sazenipcmer(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
    }

    public static void saveibgomer(EglRenderer renderer, Runnable runnable) {
    }

    public static void saywvofnmer(EglRenderer renderer, CountDownLatch latch) {
    }

    public static void sasbckkvmer(EglRenderer renderer, Looper looper) {
    }
}
