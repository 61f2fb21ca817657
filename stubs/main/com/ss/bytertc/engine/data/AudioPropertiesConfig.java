package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: how often volumes are reported, in ms (0 or less: never).
 */
public class AudioPropertiesConfig {
    public final int interval;
    public final boolean enableSpectrum;
    public final boolean enableVad;

    public AudioPropertiesConfig(int interval, boolean enableSpectrum, boolean enableVad) {
        this.interval = interval;
        this.enableSpectrum = enableSpectrum;
        this.enableVad = enableVad;
    }
}
