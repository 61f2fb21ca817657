/*
 * Copies the "chatAccount" intent extra onto a ChatUserSetActivity's chatAccount field; inject
 * casts its target, so it accepts only that activity.
 */
package com.model.chat.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ChatUserSetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as ChatUserSetActivity
        activity.chatAccount = activity.intent.getStringExtra("chatAccount")
    }
}
