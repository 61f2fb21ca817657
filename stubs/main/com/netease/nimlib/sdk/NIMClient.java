/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.service.SdkState;

/**
 * Entry point: init with the stored login, then getService for each service interface. Everything
 * lives in memory in this process; there is no network.
 */
public final class NIMClient {
    private NIMClient() {
    }

    /** With loginInfo, logs that account in at once (the SDK's automatic login). */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        SdkState.init(context, loginInfo, options);
    }

    public static <T> T getService(Class<T> service) {
        return SdkState.service(service);
    }

    /** Turns status-bar notifications for incoming messages on or off. */
    public static void toggleNotification(boolean on) {
        SdkState.notificationOn = on;
    }

    public static void updateStrings(NimStrings strings) {
        SdkState.strings = strings;
    }
}
