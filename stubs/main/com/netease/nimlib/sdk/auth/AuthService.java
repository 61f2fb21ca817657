/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;

public interface AuthService {
    /** Succeeds for a non-empty account and token; the online-status observers see LOGINED. */
    AbortableFuture<LoginInfo> login(LoginInfo info);

    void logout();
}
