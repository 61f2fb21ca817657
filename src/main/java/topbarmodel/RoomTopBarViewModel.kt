/*
 * Keeps two LiveData for the room top bar: the room's info and the latest ranking change. When the
 * room service is bound, the info is seeded from the binder and then replaced on every update.
 * Both subscriptions are added to the holder's disposables.
 */
package topbarmodel

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.RoomRankingChangeAttachment
import com.model.room.services.RoomModel
import com.model.room.services.RoomUpdateViewModel
import viewmodel.RoomMicViewModelHolder

/** The room top bar's ranking banner: the room's rank from its info, then from each ranking change. */
class RoomTopBarViewModel : RoomMicViewModelHolder() {

    val rankingChange = MutableLiveData<RoomRankingChangeAttachment.Data?>()
    val roomInfo = MutableLiveData<RoomInfoBean?>()

    override fun onBindService(binder: RoomModel.Binder) {
        // Uses setValue, so onBindService and both subscribers must run on the main thread, or
        // LiveData throws.
        roomInfo.value = binder.roomInfo
        val updates = binder.getService(RoomUpdateViewModel::class.java)
        updates.roomInfoCallback.subscribe { roomInfo.value = it }.addTo(disposables)
        // Ranking changes have no seed value and stay null until the first change arrives.
        updates.roomRankingChangeCallback.subscribe { rankingChange.value = it }.addTo(disposables)
    }
}
