package com.ss.bytertc.base.media;

import com.bytedance.realx.video.EglBase;
import java.util.concurrent.CountDownLatch;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a renderer; the calls the app makes into its internal steps do nothing here.
 */
public class EglRenderer {
    public interface FrameListener {
    }

    public static void saveibgomer(EglRenderer renderer, CountDownLatch latch, FrameListener listener) {
    }

    public static void samswcjwmer(EglRenderer renderer, EglBase.Context context, int[] configAttributes) {
    }
}
