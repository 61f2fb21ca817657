/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.session.sign;

/** The text a request signature is computed over. */
public final class SessionSigner {
    private SessionSigner() {
    }

    /** appSecret, nonce and the original text joined; null when any of them is missing. */
    public static String sign(String original, String appSecret, String nonce) {
        if (original == null || appSecret == null || nonce == null) {
            return null;
        }
        return appSecret + nonce + original;
    }
}
