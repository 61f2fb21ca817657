/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.chatroom.a;

/**
 * An internal part of the SDK that the app names only in shared callback classes, in branches that
 * the SDK's own code takes. The stand-in has no such code, so nothing here does work.
 */
public class a {
    public static void safrclvymer(a target) {
    }
}
