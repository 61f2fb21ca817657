package com.model.room.ui.viewmodel.anim

import androidx.lifecycle.viewModelScope
import com.model.room.services.RoomLuckyBagModel
import com.model.room.services.RoomModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import roombase.BaseRoomViewModel
import app.room.data.LuckyBagMessage as LuckyBagAnimPush
import com.base.network.http.addTo

/**
 * Lucky-bag animation feature ViewModel.
 * Binds to the room service and exposes a [MutableSharedFlow] of lucky-bag animation events
 * that fragments can collect.
 */
class SendLuckyBagAnimViewModel : BaseRoomViewModel() {

    /**
     * No replay and no buffer: emit suspends until current collectors take the item, and items
     * emitted with no collector are lost.
     */
    val animEvents = MutableSharedFlow<LuckyBagAnimPush.Data>()

    override fun onBindService(binder: RoomModel.ServiceBinder) {
        // forward lucky-bag callback into SharedFlow
        binder.getService(RoomLuckyBagModel::class.java).listCallback
                .subscribe { item ->
                    viewModelScope.launch { animEvents.emit(item) }
                }.addTo(disposables)
    }

    override fun onRelease() {}
}
