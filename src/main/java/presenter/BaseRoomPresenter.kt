/*
 * Holds the pieces that room presenters share: an RxJava CompositeDisposable, a main-thread
 * coroutine scope, and room service, model, info and status references that subclasses must
 * assign, plus four abstract lifecycle hooks for them to implement.
 */
package presenter

import com.base.network.bean.RoomInfoBean
import com.model.room.bean.RoomUserPermission as RoomStatus
import com.model.room.services.RoomCallbackRegistry as RoomService
import com.model.room.services.RoomModel

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class BaseRoomPresenter {

    val disposables = CompositeDisposable()
    /**
     * SupervisorJob means one failing child coroutine does not cancel the scope or its sibling
     * coroutines.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Reading any of these lateinit fields before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomService: RoomService
    lateinit var roomModel: RoomModel.EltaDex
    lateinit var roomInfo: RoomInfoBean
    lateinit var roomStatus: RoomStatus

    abstract fun setupView()

    abstract fun initData()

    abstract fun observeData()

    abstract fun release()
}
