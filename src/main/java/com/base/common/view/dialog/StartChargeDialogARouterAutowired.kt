/*
 * Router injector for StartChargeDialog that copies the "tips" string from the fragment's
 * arguments into the dialog. The dialog must have arguments, because the non-null assertion throws
 * otherwise.
 */
package com.base.common.view.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import router.RouterLauncher

class `StartChargeDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = RouterLauncher.getInstance().navigation(SerializationService::class.java)
        val substitute = target as StartChargeDialog
        substitute.tips = substitute.arguments!!.getString("tips")
    }
}
