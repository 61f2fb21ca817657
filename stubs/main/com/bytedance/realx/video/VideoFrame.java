package com.bytedance.realx.video;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a video frame.
 */
public class VideoFrame {
}
