package roombase

import com.base.network.bean.RoomInfoBean
import com.model.room.bean.RoomUserPermission
import com.model.room.services.RoomCallbackRegistry
import com.model.room.services.RoomModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One part of a running room, held by [RoomModel] for the room's whole life. RoomModel hands each
 * part the room info, the shared user state, its binder and the message dispatcher, then calls
 * [init]; [release] runs when the room service is destroyed.
 */
abstract class BaseRoomService {
    var roomInfo: RoomInfoBean? = null
    var voiceRoomConfig: RoomUserPermission? = null
    var roomModel: RoomModel.EltaDex? = null
    var roomService: RoomCallbackRegistry? = null

    val disposables = CompositeDisposable()
    val mScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    abstract fun initData()

    fun init() {
        onCreate()
        initRtc()
        onInit()
        bindCallbacks()
        subscribeCallbacks()
        observeRoomEvents()
        refreshRoomInfo()
        onRoomInfoUpdated()
        enterRoom()
        onStart()
        onResume()
    }

    open fun release() {
        onPause()
        onStop()
        exitRoom()
        clear()
        onDestroy()
        onCleared()
    }

    open fun onCreate() {}
    open fun initRtc() {}
    open fun onInit() {}
    open fun bindCallbacks() {}
    open fun subscribeCallbacks() {}
    open fun observeRoomEvents() {}
    open fun refreshRoomInfo() {}
    open fun onRoomInfoUpdated() {}
    open fun enterRoom() {}
    open fun onStart() {}
    open fun onResume() {}
    open fun onAttach() {}
    open fun onPause() {}
    open fun onStop() {}
    open fun exitRoom() {}
    open fun clear() {}
    open fun onDestroy() {}
    open fun onCleared() {}
}
