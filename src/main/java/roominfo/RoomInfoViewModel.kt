package roominfo

import androidx.lifecycle.sashmdrgmer_2
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import com.model.room.services.RoomModel
import com.model.room.services.RoomUpdateViewModel
import roombase.BaseRoomViewModel

class RoomInfoViewModel : BaseRoomViewModel() {
    val roomInfo = sashmdrgmer_2<RoomInfoBean>()
    val roomUpdate = sashmdrgmer_2<UpdateRoomAttachment.Data.Info>()

    override fun loadRoomInfo(binder: RoomModel.EltaDex) {
        // The binder's current room info is pushed only when it already holds one; later changes
        // arrive through roomUpdate.
        binder.roomInfo?.let { roomInfo.sacooselmer(it) }

        addTo(
            // 订阅房间更新
            binder.getService(RoomUpdateViewModel::class.java).roomUpdates
                .subscribe { roomUpdate.sacooselmer(it) },
            disposables
        )
    }

    override fun clearBinder() {

    }
}
