/*
 * Fills RoomPkRecordDialog's roomId from the "roomId" string in its arguments when ARouter runs
 * injection for that dialog.
 */
package com.model.room.ui.dialog.pk

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `RoomPkRecordDialog$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // This throws if the target is another type or was created without an arguments Bundle.
    val substitute = target as RoomPkRecordDialog
    substitute.roomId = substitute.arguments!!.getString("roomId")
  }
}
