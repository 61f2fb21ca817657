/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Login to IM. There is no IM server to check the token against, so any non-empty account and
 * token log in; an empty one is refused as bad credentials.
 */
final class AuthServiceImpl implements AuthService, AuthServiceObserver {
    private final ObserverList<StatusCode> statusObservers = new ObserverList<>();
    private volatile String account;

    /** The logged-in account, or null. */
    String account() {
        return account;
    }

    @Override
    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            account = null;
            statusObservers.notify(StatusCode.PWD_ERROR);
            return LocalFuture.failed(ResponseCode.RES_EUNAUTHORIZED);
        }
        statusObservers.notify(StatusCode.LOGINING);
        account = info.getAccount();
        statusObservers.notify(StatusCode.LOGINED);
        return LocalFuture.success(info);
    }

    @Override
    public void logout() {
        account = null;
        SdkState.service(com.netease.nimlib.sdk.chatroom.ChatRoomService.class)
                .exitChatRooms(com.netease.nimlib.sdk.chatroom.constant.ChatRoomModeEnum.ALL);
        statusObservers.notify(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<? super StatusCode> observer, boolean register) {
        statusObservers.observe(observer, register);
    }
}
