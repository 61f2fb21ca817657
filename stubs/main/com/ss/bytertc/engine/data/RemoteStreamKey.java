package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: which remote user's stream.
 */
public class RemoteStreamKey {
    public String roomId;
    public String userId;
}
