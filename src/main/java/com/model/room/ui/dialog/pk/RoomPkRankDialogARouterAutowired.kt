/*
 * Injects router arguments into RoomPkRankDialog: inject looks up the SerializationService, then
 * copies the "type" string from the dialog's arguments into teamColor. The cast or the !! throws
 * if the object is not that dialog or has no arguments.
 */
package com.model.room.ui.dialog.pk

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import routing.RouterLauncher

class `RoomPkRankDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        RouterLauncher.getInstance()
        serializationService = RouterLauncher.navigation(
            SerializationService::class.java
        )
        val substitute = `object` as RoomPkRankDialog
        substitute.teamColor = substitute.arguments!!.getString("type")
    }
}
