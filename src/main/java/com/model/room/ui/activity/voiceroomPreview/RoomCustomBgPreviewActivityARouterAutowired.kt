package com.model.room.ui.activity.voiceroomPreview

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `RoomCustomBgPreviewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    /**
     * Copies intent extras into the activity's fields. A missing roomBackground or micMode extra
     * keeps the field's current value; the others become null when absent, replacing defaults
     * such as "FREE".
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type throws ClassCastException.
        val substitute: RoomCustomBgPreviewActivity = target as RoomCustomBgPreviewActivity

        substitute.roomBackground = substitute.intent.getStringExtra("roomBackground") ?: substitute.roomBackground
        substitute.roomCover = substitute.intent.getStringExtra("roomCover")
        substitute.roomName = substitute.intent.getStringExtra("roomName")
        substitute.micMode = substitute.intent.getStringExtra("micMode") ?: substitute.micMode
        substitute.freeMicType = substitute.intent.getStringExtra("freeMicType")
    }
}
