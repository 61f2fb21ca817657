/*
 * Connects a room's mini-game engine with the room's mic seats for the page. When bound to the
 * room service, it copies the game-info flow, the play-status flow and the room's mic list into
 * LiveData that the page observes. Seat changes become engine state-change commands whose data is
 * serialized to JSON with Gson. Engine replies are only logged. Every engine call is skipped while
 * sudEngine is null, so it must be set before seat or code calls have any effect.
 */
package com.model.room.ui.viewmodel.game.sud

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.network.bean.RoomBalootGameInfoBean
import com.base.network.bean.RoomInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import com.model.room.services.RoomModel
import com.model.room.services.RoomSudGameModel
import com.model.room.services.RoomMicViewModel2
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import viewmodel.Holder
import message.SudMessage
import tech.renlefen.gip.core.ISudFSTAPP
import tech.renlefen.gip.core.ISudListenerNotifyStateChange

class SudGameViewModel : Holder(), ISudListenerNotifyStateChange {
    var sudEngine: ISudFSTAPP? = null

    //收到消息 游戏数据和当前用户麦位数据
    val gameInfo = MutableLiveData<RoomBalootGameInfoBean>()
    val gameStatus = MutableLiveData<GamePlayStatusChangeAttachment.Data>()
    val currentMic = MutableLiveData<RoomInfoBean.MicInfo>()

    val gamePlayingState: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Cleared by the first open status from statusFlow and never set back to true here;
     * hasGamePlayed below is set at that same moment.
     */
    var firstLoad = true//首次进入房间
    var hasGamePlayed = false//是否玩过本局游戏
    var gameStarted = false
    val micList = MutableLiveData<List<RoomInfoBean.MicInfo>>()

    /**
     * While true, the next notifyDownMicSet first sends a GameMicData(false) command and then
     * clears this flag, so that command goes out only once.
     */
    var downMicPending: Boolean = false

    // Set when a saved game is to be restored on the page.
    var needsRestore = false

    // Asks for one automatic take-seat when the game starts.
    var autoUpMic = false

    // The page reads the game's play status and the ready state under these names.
    val gamePlayStatus get() = gameStatus
    val readyStateData get() = gamePlayingState
    override fun onSuccess(result: String?) {
        LogUtils.e("ISudListenerNotifyStateChange", result)

    }

    override fun onFailure(code: Int, message: String?) {
        LogUtils.e("ISudListenerNotifyStateChange", code, message)
    }
    /**
     * The order is fixed: the optional GameMicData(false) comes first, then MicData(on = false)
     * for micIndex, which is sent on every call.
     */
    fun notifyDownMicSet(micIndex: Int) {
        if (downMicPending) {
            val msg = SudMessage.GameMicData(false)
            val cmd = msg.cmd
            val params = Gson().toJson(msg.data)
            sudEngine?.notifyStateChange(
                cmd,
                params,
                this
            )
            downMicPending = false
        }
        val msg = SudMessage.MicData(on = false, micIndex)
        val cmd = msg.cmd
        val params = Gson().toJson(msg.data)
        sudEngine?.notifyStateChange(
            cmd,
            params,
            this
        )
        LogUtils.i("downGameMicSet", params)
    }

    /**
     * Because the old seat is released first, the engine receives the down command before the up
     * command for micIndex. A null currentMic, or any status other than "YES", skips the release.
     */
    fun notifyUpMic(micIndex: Int) {
        // Leave the seat the user currently holds before taking the new one
        currentMic.value?.let {
            if (currentMic.value?.status == "YES") {
                notifyDownMicSet(it.micSeatPosition)
            }
        }
        val msg = SudMessage.MicData(on = true, micIndex)
        val cmd = msg.cmd
        val params = Gson().toJson(msg.data)
        sudEngine?.notifyStateChange(
            cmd,
            params,
            this
        )
        LogUtils.i("upGameMic", params)

    }

    // The engine's code expired: fetch a new one.
    fun onExpireCode() = getGameNewCode()

    /**
     * The request is added to disposables. If the result or its data is null, updateCode is not
     * called.
     */
    fun getGameNewCode() {
        NetworkManager.getApiService().newGameCode().request({ result ->
            result?.data?.let { sudEngine?.updateCode(it.code, this) }
        }).addTo(disposables)
    }

    override fun onRelease() {

    }

    /**
     * Both collectors run in viewModelScope until that scope is cancelled.
     */
    override fun onBindService(binder: RoomModel.Binder) {
        binder.getService(RoomSudGameModel::class.java).let { rsgm ->
            viewModelScope.launch {
                rsgm.gameInfoFlow.collect {
                    gameInfo.value = it
                }
            }
            viewModelScope.launch {
                rsgm.statusFlow.collect {
                    gameStatus.value = it
                    if (firstLoad && it.isOpen()) {
                        firstLoad = false
                    }
                    if (it.isOpen() && !hasGamePlayed) {
                        hasGamePlayed = true
                    }
                }
            }
        }
        // Each callback reads the list again from binder.roomInfo instead of the event, and it
        // does not renumber micSeatPosition the way the initial load below does.
        binder.getService(RoomMicViewModel2::class.java).micInfoCallback.subscribe {
            binder.roomInfo?.micInfoList?.let { list -> micList.value = list }
        }.addTo(disposables)
        // toMutableList copies only the list, so the shared MicInfo objects are changed in place.
        // The entry at index 2, for example, gets micSeatPosition 2.
        binder.roomInfo?.micInfoList?.let {
            val updatedList = it.toMutableList().also { list ->
                list.forEachIndexed { index, micInfo ->
                    micInfo.micSeatPosition = index
                }
            }
            micList.value = updatedList
        }
    }
}
