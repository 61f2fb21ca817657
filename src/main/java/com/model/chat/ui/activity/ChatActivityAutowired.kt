/*
 * Fills ChatActivity's chatAccount and newFriend from its launch intent when ARouter calls inject
 * with that activity.
 */
package com.model.chat.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Chat 页面自动注入类，负责 ARouter 依赖注入。
 */
class `ChatActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a ChatActivity, or this cast throws ClassCastException.
        val activity = target as ChatActivity
        activity.chatAccount = activity.intent.getStringExtra("chat_account")
        // Without an "isNewFriend" extra, newFriend keeps its current value, or false if it was
        // null.
        activity.newFriend = activity.intent.getBooleanExtra("isNewFriend", activity.newFriend ?: false)
    }
}
