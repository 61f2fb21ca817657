/*
 * Holds the latest gift hit effect and whether sending is allowed for a room. Both values are
 * filled from services once the binder arrives, and both subscriptions are disposed with the view
 * model.
 */
package com.model.room.ui.viewmodel.gift

import androidx.lifecycle.MutableLiveData
import com.base.network.http.addTo
import com.model.room.services.RoomGiftSubscriber as GiftService
import com.model.room.services.RoomModel
import roombase.BaseRoomViewModel
import drarotia.GiftHitEffectInfoBean as RoomInfo

class GiftViewModel : BaseRoomViewModel() {

    val roomInfo = MutableLiveData<RoomInfo?>()

    val isSending = MutableLiveData<Boolean>()

    override fun onBindService(binder: RoomModel.Binder) {
        binder.getService(GiftService::class.java)
            .giftAnimCallback
            .subscribe { roomInfo.value = it }
            .addTo(disposables)

        // Seeds the flag before any callback fires. A null config sets it to null, and later
        // config updates arrive through GiftAnimConsumer.
        isSending.value = binder.getVoiceRoomConfig()?.micAllowed
        binder.voiceRoomConfigCallback
            .subscribe(GiftAnimConsumer(this, TYPE_MIC_STATE))
            .addTo(disposables)
    }

    override fun onRelease() {

    }
}
