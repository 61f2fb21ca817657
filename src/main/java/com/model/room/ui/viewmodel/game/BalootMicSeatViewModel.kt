/*
 * Mirrors a Baloot game's room service into LiveData for a mic seat view. Once a service binder
 * arrives, four coroutines in viewModelScope collect its detail, play-status and ready-status
 * flows. Each coroutine writes the latest value it receives, so every field shows whichever source
 * emitted last.
 */
package com.model.room.ui.viewmodel.game

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.network.bean.RoomBalootGameInfoBean
import com.model.room.services.RoomBalootGameModel
import com.model.room.services.RoomModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import viewmodel.RoomMicViewModelHolder

class BalootMicSeatViewModel : RoomMicViewModelHolder() {

    val gameInfo = MutableLiveData<RoomBalootGameInfoBean>()
    val readyUserIds = MutableLiveData<Set<String>>()
    val micOpen = MutableLiveData<Boolean>()

    /**
     * Collectors started here keep running until viewModelScope is cancelled when the view model
     * is cleared.
     */
    override fun onBindService(binder: RoomModel.ServiceBinder) {
        val balootService = binder.getService(RoomBalootGameModel::class.java)

        // 监听游戏详情
        viewModelScope.launch {
            balootService.detailFlow.collect {
                gameInfo.value = it
            }
        }

        // 监听游戏详情中的准备状态和麦位开放状态
        viewModelScope.launch {
            // micOpen and readyUserIds each have a second writer below, so their value comes from
            // whichever flow emitted most recently.
            balootService.detailFlow.collect {
                micOpen.value = it.isOpen()
                readyUserIds.value = it.getReadyUserIdSet()
            }
        }

        // 监听游戏状态变化事件
        viewModelScope.launch {
            balootService.playStatusFlow.collect {
                micOpen.value = it.isOpen()
            }
        }

        // 监听准备状态
        viewModelScope.launch {
            balootService.readyStatusFlow.collect {
                readyUserIds.value = it
            }
        }
    }

    override fun onCleared() {
        // 无额外清理
    }
}
