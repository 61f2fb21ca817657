/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM profiles: the name and avatar that the app's back end registered for each account on the IM
 * server ({@link SdkState#updateUserInfo}); an account it never registered has an empty name.
 */
final class UserServiceImpl implements UserService {
    private static final class Profile implements NimUserInfo {
        private final String account;
        private final String name;
        private final String avatar;

        Profile(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }
    }

    private final Map<String, NimUserInfo> profiles = new HashMap<>();

    synchronized void update(String account, String name, String avatar) {
        profiles.put(account, new Profile(account, name == null ? "" : name, avatar));
    }

    @Override
    public synchronized NimUserInfo getUserInfo(String account) {
        return profiles.get(account);
    }

    @Override
    public synchronized InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        if (accounts == null) {
            return LocalFuture.failed(ResponseCode.RES_EPARAM);
        }
        List<NimUserInfo> result = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo profile = profiles.get(account);
            if (profile == null) {
                profile = new Profile(account, "", null);
                profiles.put(account, profile);
            }
            result.add(profile);
        }
        return LocalFuture.success(result);
    }
}
