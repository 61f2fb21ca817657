package com.base.network.utils

import com.base.network.http.NetworkManager
import storage.AppStorage

object NetworkUtils {
    /**
     * Makes a token the server hands out the session's token, kept where login keeps it, so
     * later requests carry it. An absent token leaves the session's as it is.
     */
    fun saveToken(token: String?) {
        if (token.isNullOrEmpty()) return
        NetworkManager.userToken = token
        AppStorage.putString("login_user_token", token)
    }
}

/** The common helpers under the names the login and payment screens import them by. */
typealias StringUtils = com.blankj.utilcode.util.StringUtils
typealias ChannelUtils = DeviceInfo2
