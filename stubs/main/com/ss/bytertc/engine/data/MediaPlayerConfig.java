package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: where a media player starts, in ms.
 */
public class MediaPlayerConfig {
    public long startPos;
    public int playCount = 1;
}
