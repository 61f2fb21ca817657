/*
 * Mirrors the room's BaiShun game service into LiveData for a mic-seat UI: once the service binds,
 * coroutines in viewModelScope collect its flows until the ViewModel is cleared, pushing the
 * latest game info and open status to observers.
 */
package com.model.room.ui.viewmodel.game.baishun

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.RoomMicViewModelHolder
import com.base.network.bean.RoomBalootGameInfoBean
import com.model.room.services.RoomBaiShunGameModel
import com.model.room.services.RoomModel
import kotlinx.coroutines.launch

class BaiShunMicSeatViewModel : RoomMicViewModelHolder() {

    val gameInfo = MutableLiveData<RoomBalootGameInfoBean>()
    val gameOpen = MutableLiveData<Boolean>()
    override fun onBindService(binder: RoomModel.Binder) {
        val model = binder.getService(RoomBaiShunGameModel::class.java)
        viewModelScope.launch {
            model.gameInfoFlow.collect {
                // Setting value directly works because viewModelScope runs on the main dispatcher.
                gameInfo.value = it
            }
        }
        viewModelScope.launch {
            model.gameInfoFlow.collect {
                gameInfo.value = it
                gameOpen.value = it.isOpen()
            }
        }
        // gameOpen is written by this collector and the gameInfoFlow one above, so it holds
        // whichever flow emitted last.
        viewModelScope.launch {
            model.gamePlayStatusFlow.collect {
                gameOpen.value = it.isOpen()
            }
        }
    }

    override fun onRelease() {
    }
}
