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
 * IM profiles. Nothing in this process writes a name or avatar to the IM server, so a fetched
 * profile holds the account alone, with an empty name.
 */
final class UserServiceImpl implements UserService {
    private static final class Profile implements NimUserInfo {
        private final String account;

        Profile(String account) {
            this.account = account;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return "";
        }

        @Override
        public String getAvatar() {
            return null;
        }
    }

    private final Map<String, NimUserInfo> profiles = new HashMap<>();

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
                profile = new Profile(account);
                profiles.put(account, profile);
            }
            result.add(profile);
        }
        return LocalFuture.success(result);
    }
}
