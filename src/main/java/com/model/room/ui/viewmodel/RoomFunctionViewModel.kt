package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.network.bean.RoomGameBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import com.model.room.services.RoomModel
import com.model.room.services.RoomUpdateViewModel
import com.model.room.ui.dialog.voiceroom.RoomFunctionDialog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import drarotia.RoomSettingsBean
import roombase.Base

class RoomFunctionViewModel: Base() {
    val hotGames = MutableLiveData<List<RoomGameBean>>()
    /**
     * Replay is 0 with no buffer, so an identity emitted while nobody collects is dropped, and
     * emit suspends until current collectors take it.
     */
    val identityFlow = MutableSharedFlow<ChangeRoomUserIdentityAttachment.Data>(0)
    var roomId: String? = null

    fun changeRoomGame(section: RoomFunctionDialog.FuncV2Section, callback: (() -> Unit)? = null) {
        // Without a game, nothing is sent and callback never runs.
        val game = section.game ?: return
        NetworkManager.get().editRoomInfo(RoomSettingsBean().also {
            it.micMode = game.gameId
            it.id = roomId
        }).request(onSuccess = {
            callback?.invoke()
        }, showToast = true)
    }

    fun getHotGamesInfo() {
        NetworkManager.get().getHotGamesInfo().request(onSuccess = {
            hotGames.value = it?.data?.games
        }).addTo(compositeDisposable)
    }

    fun closeRoomGame(callback: (() -> Unit)? = null) {
        NetworkManager.get().closeGameRoom(roomId ?: "").request(onSuccess = {
            callback?.invoke()
        }, showToast = true)
    }

    override fun onBindService(binder: RoomModel.Binder) {
        // roomId stays null until the service binds, and closeRoomGame sends an empty id until
        // then.
        roomId = binder.roomId
        // Forward every identity change of the bound room into identityFlow
        binder.getService(RoomUpdateViewModel::class.java).identityChangeCallback.subscribe {
            // emit suspends, so it runs in viewModelScope rather than directly in the observe
            // callback.
            viewModelScope.launch {
                identityFlow.emit(it)
            }
        }.addTo(compositeDisposable)
    }

    override fun onUnbind() {

    }
}
