package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.video.IVideoProcessor;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the video processor holder; the calls the app makes into its internal steps do nothing here.
 */
public class RTCVideoProcessor {
    public static void safrclvymer(RTCVideoProcessor processor) {
    }

    public static void sagnbrlamer(RTCVideoProcessor processor, VideoPixelFormat format, IVideoProcessor videoProcessor) {
    }
}
