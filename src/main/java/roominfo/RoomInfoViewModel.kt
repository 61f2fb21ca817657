/*
 * Exposes the bound room's info and its later updates as LiveData. onBind copies the binder's
 * current room info, then forwards each update from the room update service, with the subscription
 * added to disposables.
 */
package roominfo

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import com.model.room.services.RoomModel
import com.model.room.services.RoomUpdateViewModel
import eltadex.RoomMicViewModelHolder as BaseRoomViewModel

class RoomInfoViewModel : BaseRoomViewModel() {
    val roomInfo = MutableLiveData<RoomInfoBean>()
    val roomUpdate = MutableLiveData<UpdateRoomAttachment.VoiceRoomInfoMsg.RoomInfo>()

    override fun onBind(binder: RoomModel.EltaDex) {
        // Only a non-null room info is set, so observers otherwise keep their previous value.
        binder?.roomInfo?.let { roomInfo.value = it }

        // 订阅房间更新
        binder?.getService(RoomUpdateViewModel::class.java)?.updateRoomCallback
            ?.subscribe { roomUpdate.value = it }
            ?.addTo(disposables)
    }

    override fun onUnbind() {

    }
}
