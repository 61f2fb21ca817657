/*
 * Routes values from an RxJava stream into a room view model, with the integer type deciding how
 * the value is cast and which field receives it. A lucky bag is emitted on
 * RoomAnimViewModel.eventFlow, a CP propose result is set on cpProposeEvent, and anything else is
 * read as a mic permission whose micAllowed goes to GiftViewModel.isSending.
 */
package com.model.room.ui.viewmodel.gift

import androidx.lifecycle.viewModelScope
import com.model.room.bean.RoomUserPermission as RoomMicState
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import roombase.BaseRoomViewModel
import app.room.data.CpProposeResultMessage
import app.room.data.LuckyBagMessage

// Selects which view model field a GiftAnimConsumer feeds.
const val TYPE_LUCKY_BAG = 0
const val TYPE_GIFT_ANIM = 1
const val TYPE_MIC_STATE = 2

class GiftAnimConsumer(
    private val owner: BaseRoomViewModel,
    private val type: Int
) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // The owner and the payload must match the type, or the casts throw ClassCastException.
        // Any type other than 0 or 1 takes the else branch, not only TYPE_MIC_STATE.
        when (type) {
            TYPE_LUCKY_BAG -> {
                val userInfo = t as LuckyBagMessage.Data
                val viewModel = owner as RoomAnimViewModel
                // emit is a suspending call, so it runs in a coroutine bound to the view model's
                // lifetime.
                viewModel.viewModelScope
                    .launch {
                        viewModel.eventFlow.emit(userInfo)
                    }
            }

            TYPE_GIFT_ANIM -> (owner as RoomAnimViewModel)
                .cpProposeEvent
                .value = t as CpProposeResultMessage.CpProposeResultBean

            else -> (owner as GiftViewModel)
                .isSending
                .value = (t as RoomMicState).micAllowed
        }
    }
}
