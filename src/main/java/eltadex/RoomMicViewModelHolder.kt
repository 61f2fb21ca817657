package eltadex

import com.base.common.base.base.BaseViewModel
import com.model.room.services.RoomModel

abstract class RoomMicViewModelHolder : BaseViewModel() {

    var binder: RoomModel.EltaDex? = null

    val mBinder: RoomModel.EltaDex?
        get() = binder
    val eltaDex: RoomModel.EltaDex?
        get() = binder
    val roomService: RoomModel.EltaDex?
        get() = binder
    val compositeDisposable
        get() = disposables

    // Binds only while no binder is held.
    fun bind(binder: RoomModel.EltaDex) {
        // A later bind is ignored until clearBinder runs; onBind sees the field already set.
        this.binder ?: kotlin.run {
            this.binder = binder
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

    fun clearBinder() {
        // Does nothing when no binder is held, so onUnbind cannot run twice in a row.
        binder?.run {
            binder = null
            onUnbind()
            onUnbindService()
        }
    }

    fun detachBinder() = clearBinder()

    open fun onBind(binder: RoomModel.EltaDex) {}

    open fun onBindService(binder: RoomModel.EltaDex) {}

    open fun onUnbind() {}

    open fun onUnbindService() {}
}

typealias EltaDexViewModel = RoomMicViewModelHolder
