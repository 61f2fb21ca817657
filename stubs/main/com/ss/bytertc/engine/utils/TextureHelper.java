package com.ss.bytertc.engine.utils;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: texture helpers; the calls the app makes into the SDK's internal steps do nothing here.
 */
public class TextureHelper {
    public static void safrclvymer(int value) {
    }

    public static void sazenipcmer(TextureHelper helper, int value) {
    }

    public static void saeqsudxmer(TextureHelper helper) {
    }
}
