package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the engine's app id.
 */
public class EngineConfig {
    public final String appID;

    public EngineConfig(String appID) {
        this.appID = appID;
    }
}
