package com.ss.bytertc.engine.mediaio;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a frame buffer.
 */
public class CountDownLatchI420Buffer {
}
