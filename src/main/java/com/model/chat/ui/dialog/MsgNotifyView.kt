package com.model.chat.ui.dialog

import android.os.Handler
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.event.AppEvent
import router.RouteHelper

object MsgNotifyView {

    val event = AppEvent<Any>(3)

    /**
     * Posts to the main looper, so queued work runs on the UI thread. The handler is shared, so
     * clearing it drops every pending callback.
     */
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val pageRoutes = arrayOf(
        "/model_login/MainActivity",
        "/model_main/UserInfoActivity",
        "/model_me/EditUserInfoActivity",
        "/model_me/FriendListActivity",
        "/model_me/BlacklistActivity",
        "/model_me/VisitorListActivity",
        "/model_me/SetActivity",
        "/model_me/AccountSafeActivity",
        "/model_me/PrivacyActivity",
        "/model_me/LanguageSetActivity",
        "/model_me/SystemMessageSetActivity",
    )
    /**
     * Routes are resolved to destination classes on first access, not when the object loads.
     */
    private val canShowPages: Set<Class<*>> by lazy {
        val arouter = ARouter.getInstance()
        pageRoutes.map {
            arouter.build(it).apply {
                RouteHelper.prepare(this)
            }.destination
        }.toSet()
    }
    private val pageMap = linkedMapOf<String, Any>()

}
