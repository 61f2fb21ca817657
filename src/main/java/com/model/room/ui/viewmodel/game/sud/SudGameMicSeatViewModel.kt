/*
 * Mirrors the room's Sud game model into LiveData once the service is bound. Two coroutines
 * collect the game info and status flows, and both write openState, so whichever emits last
 * decides its value.
 */
package com.model.room.ui.viewmodel.game.sud

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.network.bean.RoomBalootGameInfoBean
import com.model.room.services.RoomModel
import com.model.room.services.RoomSudGameModel
import kotlinx.coroutines.launch
import roombinding.RoomMicViewModelHolder

class SudGameMicSeatViewModel : RoomMicViewModelHolder() {

    val gameInfo = MutableLiveData<RoomBalootGameInfoBean>()
    val openState = MutableLiveData<Boolean>()

    override fun onBindService(binder: RoomModel.EltaDex) {
        val gameModel = binder.getService(RoomSudGameModel::class.java)
        viewModelScope.launch {
            gameModel.gameInfoFlow.collect { info ->
                gameInfo.value = info
                openState.value = info.isOpen()
            }
        }
        // A status update can change openState without a new game info emission, and gameInfo
        // keeps its last value.
        viewModelScope.launch {
            gameModel.statusFlow.collect { status ->
                openState.value = status.isOpen()
            }
        }
    }

    override fun onRelease() {}
}
