/*
 * Applies an untyped callback value to a BinderViewModel as a RoomModel.Binder, setting it or
 * clearing the binder on null.
 */
package com.model.room.ui.fragment.game.baishun.jsinterface.js2native

import com.model.room.services.RoomModel
import roomviewmodel.BinderViewModel

class SyncMicSeatInfoActionUpMicObserver(private val viewModel: BinderViewModel) :
    (Any?) -> Unit {
    override fun invoke(it: Any?) {
        (it as RoomModel.Binder?).also { binder ->
            viewModel.apply { if (binder == null) clearBinder() else this.binder = binder }
        }
    }
}
