/*
 * Exposes lucky bag and CP propose events for a room's animations, each fed by a GiftAnimConsumer
 * subscription made in onBindService. Lucky bags are one-off events on a shared flow. The latest
 * propose result stays in LiveData and is delivered again to each new observer.
 */
package com.model.room.ui.viewmodel.gift

import androidx.lifecycle.MutableLiveData
import com.base.network.http.addTo
import com.model.room.services.CpInviteStateHolder
import com.model.room.services.RoomLuckyBagModel
import com.model.room.services.RoomModel
import kotlinx.coroutines.flow.MutableSharedFlow
import roombase.BaseRoomViewModel
import app.room.data.CpProposeResultMessage
import app.room.data.LuckyBagMessage

class RoomAnimViewModel : BaseRoomViewModel() {
    /**
     * No replay and one buffer slot, so a lucky bag emitted while nothing collects is dropped, not held
     * for a later collector.
     */
    val eventFlow = MutableSharedFlow<LuckyBagMessage.Data>(0, 1)

    val cpProposeEvent = MutableLiveData<CpProposeResultMessage.CpProposeResultBean?>()

    override fun onBindService(binder: RoomModel.Binder) {
        // Each subscription is added to disposables, so it ends when the view model is released.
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
