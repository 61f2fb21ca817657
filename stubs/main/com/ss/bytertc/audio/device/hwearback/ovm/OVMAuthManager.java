package com.ss.bytertc.audio.device.hwearback.ovm;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the ear-monitor authorisation; the call the app makes into its internal step does nothing here.
 */
public class OVMAuthManager {
    public static void sagnbrlamer(OVMAuthManager manager) {
    }
}
