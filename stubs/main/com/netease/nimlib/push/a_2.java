/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.push;

import com.netease.nimlib.push.net.lbs.b;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * An internal part of the SDK that the app names only in shared callback classes, in branches that
 * the SDK's own code takes. The stand-in has no such code, so nothing here does work.
 */
public class a_2 {
    public static void saveibgomer(b target, boolean networkAvailable) {
    }

    public static void sagnbrlamer(a_2 target, LoginInfo loginInfo, com.netease.nimlib.push.a.c.b callback) {
    }
}
