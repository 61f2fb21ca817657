/*
 * When ARouter injects a RoomInviteUpMicDialog, copies its argument Bundle into the dialog's
 * fields. The target is cast to the dialog, inviterNick is read keeping its current default, and
 * micNum is read.
 */
package com.model.room.ui.dialog.voiceroom

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomInviteUpMicDialog$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: RoomInviteUpMicDialog = target as RoomInviteUpMicDialog

        // If the key is absent the current default is kept; missing arguments throw.
        substitute.inviterNick = substitute.arguments!!.getString("inviterNick", substitute.inviterNick)

        // getInt(key) is called with no default here, so an absent micNum becomes 0.
        substitute.micNum = substitute.arguments!!.getInt("micNum")

    }
}
