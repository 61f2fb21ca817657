/*
 * When ARouter injects the activity, copies the four routed string extras from its intent into its
 * Autowired fields. The target must be a RoomCustomBgUploadActivity or the cast throws, and an
 * absent extra is stored as null.
 */
package com.model.room.ui.activity.voiceroomPreview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomCustomBgUploadActivity$$ARouter$$Autowired` : ISyringe {
    //序列化对象
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as RoomCustomBgUploadActivity

        substitute.roomCover = substitute.intent.getStringExtra("roomCover")
        substitute.roomName = substitute.intent.getStringExtra("roomName")
        substitute.micMode = substitute.intent.getStringExtra("micMode")
        substitute.freeMicType = substitute.intent.getStringExtra("freeMicType")
    }
}
