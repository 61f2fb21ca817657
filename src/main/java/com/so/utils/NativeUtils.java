/*
 * Loads the native library "main" once, when the class is initialised, and exposes three methods
 * implemented in that library.
 */
package com.so.utils;

import android.content.Context;

import java.security.PublicKey;

public class NativeUtils {
    //required for ndk
    static {
        System.loadLibrary("main");
    }

    public static native PublicKey getAesKey(Context context);

    public static native String requestParamsEncrypt(Context context, String param);

    public static native String getXlogPublicKey(Context context);
}
