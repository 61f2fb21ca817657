package com.ss.bytertc.engine.video;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a video frame processor.
 */
public interface IVideoProcessor {
}
