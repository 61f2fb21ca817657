package eltadex

import com.base.common.base.base.BaseViewModel
import com.model.room.services.RoomModel

abstract class RoomMicViewModelHolder : BaseViewModel() {

    private var boundBinder: RoomModel.EltaDex? = null

    // Setting the binder binds it (or clears it, for null) the way bind and clearBinder do.
    @set:JvmName("assignBinder")
    var binder: RoomModel.EltaDex?
        get() = boundBinder
        set(value) = if (value == null) clearBinder() else bind(value)

    val mBinder: RoomModel.EltaDex?
        get() = binder
    val eltaDex: RoomModel.EltaDex?
        get() = binder
    val roomService: RoomModel.EltaDex?
        get() = binder
    val roomModel: RoomModel.EltaDex?
        get() = binder
    val errorCallback
        get() = disposables

    // Binds only while no binder is held.
    fun bind(binder: RoomModel.EltaDex) {
        // A later bind is ignored until clearBinder runs; onBind sees the field already set.
        boundBinder ?: kotlin.run {
            boundBinder = binder
            onBind(binder)
            onBindService(binder)
        }
    }

    // The screens bind under these names too.
    fun setBinder(binder: RoomModel.EltaDex) = bind(binder)
    fun bindRoomService(binder: RoomModel.EltaDex) = bind(binder)
    fun bindRoom(binder: RoomModel.EltaDex) = bind(binder)
    fun attachBinder(binder: RoomModel.EltaDex) = bind(binder)
    fun onServiceConnected(binder: RoomModel.EltaDex) = bind(binder)
    fun onRoomChanged(binder: RoomModel.EltaDex) = bind(binder)
    fun attachRoomService(binder: RoomModel.EltaDex) = bind(binder)

    fun clearBinder() {
        // Does nothing when no binder is held, so onUnbind cannot run twice in a row.
        boundBinder?.run {
            boundBinder = null
            onUnbind()
            onUnbindService()
        }
    }

    // Follows the room service: binds a new one, clears on null.
    fun onRoomStateChanged(binder: RoomModel.EltaDex?) {
        if (binder !== boundBinder) clearBinder()
        this.binder = binder
    }

    fun detachBinder() = clearBinder()
    fun onRoomCleared() = clearBinder()
    fun clearRoomService() = clearBinder()
    fun detachRoomService() = clearBinder()

    open fun onBind(binder: RoomModel.EltaDex) {}

    open fun onBindService(binder: RoomModel.EltaDex) {}

    open fun onUnbind() {}

    open fun onUnbindService() {}
}

typealias EltaDexViewModel = RoomMicViewModelHolder
