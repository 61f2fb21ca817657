package com.model.room.ui.viewmodel.chat

import androidx.lifecycle.MutableLiveData
import com.base.network.http.addTo
import com.model.room.bean.BarrageMsgBean
import com.model.room.services.RoomModel
import viewmodel.RoomMicViewModelHolder

/**
 * The bound room's barrage (bullet) messages, handed to the barrage screen as they arrive: chat
 * texts sent in "barrage" mode.
 */
class BarrageViewModel : RoomMicViewModelHolder() {
    val barrageData = MutableLiveData<BarrageMsgBean>()

    override fun onBindService(binder: RoomModel.EltaDex) {
        binder.roomModel?.msgDispatcher?.barrageTextCallback?.subscribe { attachment ->
            attachment.data?.takeIf { it.barrage == "barrage" }?.let { barrageData.value = it }
        }?.addTo(disposables)
    }
}
