/*
 * Copies the "receiveUser" argument into SRRoomGiftDialog when the router injects it, using an
 * empty string when that entry is absent.
 */
package com.base.common.view.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterHelper

class `SRRoomGiftDialog$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = RouterHelper.getInstance().provide(SerializationService::class.java)
        val substitute = `object` as SRRoomGiftDialog
        // Throws if the dialog was created without an arguments bundle.
        substitute.receiveUser = substitute.arguments!!.getString("receiveUser") ?: ""
    }

}
