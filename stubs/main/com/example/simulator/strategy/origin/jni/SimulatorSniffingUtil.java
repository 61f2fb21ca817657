package com.example.simulator.strategy.origin.jni;

import android.content.Context;

/**
 * Plain stand-in for the emulator check, whose probes run in a native library that is not to be
 * had here. Written from the app's call: it probes nothing and so finds no emulator sign.
 */
public class SimulatorSniffingUtil {
    public static boolean isEmulatorFromAll(Context context) {
        return false;
    }
}
