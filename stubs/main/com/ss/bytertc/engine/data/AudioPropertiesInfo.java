package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: one stream's volume (0 to 255).
 */
public class AudioPropertiesInfo {
    public int linearVolume;
}
