package com.ss.android.ttvecamera.cameracapabilitycollector;

import java.util.List;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the camera capability collector the app's camera base fills in.
 */
public class TECameraCapabilityCollector {
    public boolean initialized;
    public List<Object> capabilities;
    public CapabilityCallback callback;
}
