/*
 * Handles a tapped push notification and routes the user, then closes itself. With no stored login
 * token it logs out of the NIM client. Otherwise it checks which notification extra the intent
 * carries: it opens the chat screen for the sender of the first message, or only logs the session
 * content, or, with neither extra, opens the main activity.
 */
package com.model.chat.ui.activity

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.base.Navigator
import com.base.common.utils.AppConfig
import com.blankj.utilcode.util.LogUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.util.ArrayList
import storage.MmkvHelper

/**
 * im 推送处理界面
 */
class ImPushActivity :Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 判断token是否为空
        var token = MmkvHelper.getString("login_user_token", null)
        // Null, empty and whitespace-only tokens all count as logged out.
        if (token.isNullOrBlank()){
            LogUtils.d("消息点击的结果=\$+++++++")
            NIMClient.getService(AuthService::class.java).logout()
        }else{
            if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                // With an empty domain config the main activity is started first, and the chat
                // screen, if any, is started after it, so both can open.
                if (AppConfig.domainConfig.isEmpty()) {
                    Navigator.navigate("/model_login/MainActivity")
                }
                val obj = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")
                // Any other serialized type becomes null, so no chat screen opens. Only the first
                // message's fromAccount is used.
                val messageLists = (if (obj is ArrayList<*>) obj else null)
                if (messageLists != null) {
                    //存在消息记录
                    val imMessage = messageLists.firstOrNull() as IMMessage?
                    if (imMessage != null) {
                        //跳转聊天页面
                        ARouter.getInstance().build("/model_chat/ChatActivity")
                            .withString("chat_account",imMessage.fromAccount)
                            .navigation()
                    }
                }
                LogUtils.d("消息点击的结果=${messageLists}")
            } else if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")) {
                LogUtils.d("消息点击的结果=${intent.getStringExtra("com.netease.nim.EXTRA.NOTIFY_SESSION_CONTENT")}")
            } else {
                LogUtils.d("消息点击的结果=\$-----")
                ARouter.getInstance().build("/model_login/MainActivity").navigation()
            }
        }
        // Every branch reaches this call, so the activity finishes as soon as it has routed.
        finish()
    }

}
