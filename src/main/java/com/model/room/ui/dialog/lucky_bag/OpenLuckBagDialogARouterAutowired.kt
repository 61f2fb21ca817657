/*
 * Injects ARouter route arguments into OpenLuckBagDialog. inject copies the "luckBagId" string
 * from the target's arguments into its luckBagId field.
 */
package com.model.room.ui.dialog.lucky_bag

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OpenLuckBagDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OpenLuckBagDialog

        // getArguments()!! throws when the dialog has no arguments bundle; a bundle without the
        // key yields null.
        substitute.luckBagId = substitute.getArguments()!!.getString("luckBagId")
    }
}
