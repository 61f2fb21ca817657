/*
 * Keeps room-list and follow-status state for a room screen. The own-room, history and
 * followed-room network calls all write into the same roomList, and any error sets it to null. An
 * EventBus subscription forwards follow-status change events into followStatus on the main thread.
 * The subscription is registered in init and removed in onRelease. checkMyVoiceRoomStatus sends a
 * server check to either an enter-room callback or a create-room callback. Each request's
 * disposable is added to the base class's disposables.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.base.base.LoadingHandler
import com.base.common.event.Event
import com.base.network.bean.RoomInfoBean
import com.base.network.bean.RoomFollowListBean as RoomListBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.base.network.utils.toast
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import norrivik.RoomFollowStatusChangeEvent

class HomeRoomFollowViewModel : BaseViewModel() {
    /**
     * getMyRoom, getHistory and getMyFollowRoom all set this value, so whichever reply arrives
     * last decides what observers see; null means a failed load.
     */
    val roomList = MutableLiveData<RoomListBean?>()
    /**
     * Set only by the EventBus handler below; the network calls never touch it.
     */
    val followStatus = MutableLiveData<RoomFollowStatusChangeEvent>()

    /**
     * The isRegistered check keeps this instance from being registered a second time.
     */
    init {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * MAIN thread mode lets the handler assign LiveData.value directly, which LiveData requires to
     * happen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun <T : Any?> onEvent(event: Event<T>?) {
        // Events with any other key, or whose data is not a RoomFollowStatusChangeEvent, are
        // dropped without effect.
        if (event?.key == "user/room/followstatus") {
            (event?.data as? RoomFollowStatusChangeEvent)?.let { followStatus.value = it }
        }
    }

    fun checkMyVoiceRoomStatus(
        enterRoomCallback: (String) -> Unit,//有房间
        createRoomCallback: () -> Unit,//没有房间
        loadingHandler: LoadingHandler?
    ) {
        // Loading is switched on here and switched off again in onFinally.
        loadingHandler?.setLoading(true)
        // If the success body has no data or no roomId, neither callback runs.
        val disposable =
            NetworkManager.getInstance().checkMyVoiceRoom().request(onSuccess = {
                val bean = it?.data ?: return@request
                bean.roomId?.let { roomId -> enterRoomCallback(roomId) }
            }, onError = { errorCode, msg ->
                // the user has no voice room of their own yet
                if (errorCode == 100002) {
                    createRoomCallback()
                } else {
                    // Any other error code only shows the server message and calls neither
                    // callback.
                    msg.toast()
                }
            }, onFinally = {
                loadingHandler?.setLoading(false)
            })
        disposable.addTo(disposables)
    }

    // The follow list's names for the same calls.
    fun enterMyRoom(enterRoomCallback: (String) -> Unit, createRoomCallback: () -> Unit, loadingHandler: LoadingHandler?) =
        checkMyVoiceRoomStatus(enterRoomCallback, createRoomCallback, loadingHandler)

    /**
     * A thin alias that passes the page straight to getMyFollowRoom.
     */
    fun loadFollowList(page: Int) = getMyFollowRoom(page)

    fun getMyRoom() {
        // Null data still publishes a RoomListBean with an empty list, so observers can tell an
        // empty reply from an error, which gives null.
        NetworkManager.getInstance().myRoom().request(onSuccess = {
                val list = arrayListOf<RoomListBean.RoomItem>()
                val roomListBean = RoomListBean(false, list)
                it?.data?.let { list.addAll(it) }
                roomList.value = roomListBean
            },
            onError = { _, _ ->
                roomList.value = null
            }).addTo(disposables)
    }

    override fun onRelease() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // The bus is unregistered before the base release, so no more events reach this view model
        // after it is released.
        super.onRelease()
    }

    fun getHistory() {
        // Follows the same steps as getMyRoom, but reads from history() instead.
        NetworkManager.getInstance().history().request(onSuccess = {
                val list = arrayListOf<RoomListBean.RoomItem>()
                val roomListBean = RoomListBean(false, list)
                it?.data?.let { list.addAll(it) }
                roomList.value = roomListBean
            },
            onError = { _, _ ->
                roomList.value = null
            }).addTo(disposables)
    }

    /**
     * Publishes the server's data object unchanged, so null data clears roomList just as an error
     * does.
     */
    fun getMyFollowRoom(page: Int) {
        NetworkManager.getInstance().myFollowRoom(page).request(onSuccess = {
                it?.data?.list?.forEach {
                    val bean = it
                }
                roomList.value = it?.data
            },
            onError = { _, _ ->
                roomList.value = null
            }).addTo(disposables)
    }


}
