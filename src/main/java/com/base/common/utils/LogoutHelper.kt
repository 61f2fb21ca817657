package com.base.common.utils

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import storage.AppStorage

/**
 * Signs the user out: the saved login and IM tokens and the cached user go, the IM session is
 * logged out, every screen closes and the login screen opens.
 */
object LogoutHelper {

    fun logout() {
        AppStorage.remove("login_user_im_token")
        AppStorage.remove("login_user_im_name")
        AppStorage.remove("login_user_token")
        UserInfoBean.clearCache()
        NetworkManager.userToken = ""
        NIMClient.getService(AuthService::class.java).logout()
        ActivityStack.finishAll()
        ARouter.getInstance().build("/model_login/LoginActivity")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
