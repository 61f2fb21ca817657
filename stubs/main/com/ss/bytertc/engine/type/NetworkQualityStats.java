package com.ss.bytertc.engine.type;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a user's network quality (0 unknown to 6 down).
 */
public class NetworkQualityStats {
    public String uid = "";
    public int txQuality;
    public int rxQuality;
}
