package com.so.utils;

import android.content.Context;

import java.security.PublicKey;

/**
 * Plain stand-in for the app's com.so.utils.NativeUtils, whose methods live in the native library
 * "main" that the project lacks and that cannot load under Robolectric (the project's own file stays
 * out of the build). Written from the app's calls: it holds no key, so no key is returned and
 * request parameters pass through unchanged for the back end to read.
 */
public class NativeUtils {

    /** No key is held here: returns null, and decrypting with it fails as without the library. */
    public static PublicKey getAesKey(Context context) {
        return null;
    }

    /** Returns the parameters as given. */
    public static String requestParamsEncrypt(Context context, String param) {
        return param;
    }

    /** No key: the log is written unencrypted. */
    public static String getXlogPublicKey(Context context) {
        return "";
    }
}
