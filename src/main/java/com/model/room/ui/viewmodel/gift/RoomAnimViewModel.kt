package com.model.room.ui.viewmodel.gift

import androidx.lifecycle.MutableLiveData
import com.base.network.http.addTo
import com.model.room.services.CpInviteStateHolder
import com.model.room.services.RoomLuckyBagModel
import com.model.room.services.RoomModel
import kotlinx.coroutines.flow.MutableSharedFlow
import roombase.BaseRoomViewModel
import roomdata.GiftMessage
import roomdata.UserMessage

class RoomAnimViewModel : BaseRoomViewModel() {
    /**
     * No replay and one buffer slot, so a user emitted while nothing collects is dropped, not held
     * for a later collector.
     */
    val eventFlow = MutableSharedFlow<UserMessage.UserInfo>(0, 1)

    val giftAnimLiveData = MutableLiveData<GiftMessage.GiftAnimData?>()

    override fun onBindService(binder: RoomModel.Binder) {
        // This callback must deliver GiftMessage.GiftAnimData, because the consumer casts each
        // item to that type.
        binder.getService(CpInviteStateHolder::class.java)
            .cpInviteStateCallback
            .subscribe(GiftAnimConsumer(this, TYPE_GIFT_ANIM))
            .addTo(disposables)

        binder.getService(RoomLuckyBagModel::class.java)
            .listCallback
            .subscribe(GiftAnimConsumer(this, TYPE_LUCKY_BAG))
            .addTo(disposables)
    }

    override fun onRelease() {

    }
}
