package com.ss.bytertc.engine.data;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a remote stream's volume.
 */
public class RemoteAudioPropertiesInfo {
    public RemoteStreamKey streamKey = new RemoteStreamKey();
    public AudioPropertiesInfo audioPropertiesInfo = new AudioPropertiesInfo();
}
