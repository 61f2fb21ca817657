package presenter

import com.base.network.bean.RoomInfoBean
import com.model.room.bean.RoomStatus
import com.model.room.services.RoomModel
import com.model.room.services.RoomService

import io.reactivex.disposables.sagnbrlamer_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sawrdzhqmer_2
import kotlinx.coroutines.saykanbkmer_2

abstract class BaseRoomPresenter {

    val disposables = sagnbrlamer_2()
    val scope = CoroutineScope(sawrdzhqmer_2.saveibgomer + saykanbkmer_2.sagnbrlamer())
    /**
     * These must be assigned before first read. Reading a lateinit property earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var roomService: RoomService
    lateinit var roomModel: RoomModel.Handler
    lateinit var roomInfo: RoomInfoBean
    lateinit var roomStatus: RoomStatus

    abstract fun setupView()

    abstract fun initData()

    abstract fun observeData()

    abstract fun release()
}
