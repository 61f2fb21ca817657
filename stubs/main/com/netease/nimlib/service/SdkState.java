/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import android.content.Context;

import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver;
import com.netease.nimlib.sdk.misc.MiscService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

/** What NIMClient was given, and the one instance of each service. */
public final class SdkState {
    public static Context context;
    public static SDKOptions options = new SDKOptions();
    public static NimStrings strings = new NimStrings();
    public static boolean notificationOn = true;

    static final AuthServiceImpl auth = new AuthServiceImpl();
    static final MsgServiceImpl msg = new MsgServiceImpl();
    private static final UserServiceImpl users = new UserServiceImpl();
    private static final Map<Class<?>, Object> services = new HashMap<>();
    private static final ObserverList<Boolean> initObservers = new ObserverList<>();
    private static boolean initDone;

    static {
        ChatRoomServiceImpl chatRoom = new ChatRoomServiceImpl();
        services.put(AuthService.class, auth);
        services.put(AuthServiceObserver.class, auth);
        services.put(MsgService.class, msg);
        services.put(MsgServiceObserve.class, msg);
        services.put(ChatRoomService.class, chatRoom);
        services.put(ChatRoomServiceObserver.class, chatRoom);
        services.put(UserService.class, users);
        services.put(MiscService.class, new MiscServiceImpl());
        services.put(SdkLifecycleObserver.class, (SdkLifecycleObserver) SdkState::observeInit);
    }

    private SdkState() {
    }

    public static void init(Context appContext, LoginInfo loginInfo, SDKOptions sdkOptions) {
        context = appContext.getApplicationContext();
        if (sdkOptions != null) {
            options = sdkOptions;
        }
        if (loginInfo != null) {
            auth.login(loginInfo);
        }
        initDone = true;
        initObservers.notify(true);
    }

    public static <T> T service(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            throw new IllegalArgumentException("No such service: " + type.getName());
        }
        return type.cast(service);
    }

    /** The IM server's side of a profile: what the app's back end registers there for an account. */
    public static void updateUserInfo(String account, String name, String avatar) {
        users.update(account, name, avatar);
    }

    private static void observeInit(Observer<? super Boolean> observer, boolean register) {
        initObservers.observe(observer, register);
        if (register && initDone) {
            ObserverList.post(() -> observer.onEvent(true));
        }
    }
}
