package com.ss.android.ttvecamera.cameracapabilitycollector;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the camera capability callback.
 */
public class CapabilityCallback {
}
