package com.model.chat.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `ChatUserSetActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        // Only the "chatAccount" string extra is injected. SerializationService is looked up first
        // but does not take part in that read.
        sapmzwpamer.sagnbrlamer_2.saveibgomer()
        serializationService = sapmzwpamer.sagnbrlamer_2.samswcjwmer(SerializationService::class.java) as SerializationService?
        val activity = target as ChatUserSetActivity
        activity.chatAccount = activity.intent.getStringExtra("chatAccount")
    }
}
