package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a video frame's pixel format.
 */
public enum VideoPixelFormat { UNKNOWN, I420, TEXTURE_2D, TEXTURE_OES }
