package eltadex

import com.base.common.base.base.BaseViewModel
import com.model.room.services.RoomModel

abstract class RoomMicViewModelHolder : BaseViewModel() {

    var binder: RoomModel.EltaDex? = null

    // Binds only while no binder is held.
    fun bind(binder: RoomModel.EltaDex) {
        // A later bind is ignored until clearBinder runs; onBind sees the field already set.
        this.binder ?: kotlin.run {
            this.binder = binder
            onBind(binder)
        }
    }

    fun clearBinder() {
        // Does nothing when no binder is held, so onUnbind cannot run twice in a row.
        binder?.run {
            binder = null
            onUnbind()
        }
    }

    abstract fun onBind(binder: RoomModel.EltaDex?)

    abstract fun onUnbind()
}
