/*
 * Derives whether the current user may exit a room and publishes it through exitAllowed. When
 * bound, it pulls an optional game service and an optional mic service from the binder. It then
 * keeps micIndex and gamePlayStatus updated from their streams. Every update funnels into
 * updateExitState, which recombines the two most recent values.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.utils.log.LogUtils
import com.base.network.bean.UserInfoBean
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import com.model.room.services.RoomBalootGameModel
import com.model.room.services.RoomMicViewModel2
import com.model.room.services.RoomModel
import kotlinx.coroutines.launch
import servicebinding.RoomMicViewModelHolder
import com.base.network.http.addTo

class RoomExitViewModel : RoomMicViewModelHolder() {
    /**
     * Written only through postValue, so updates from any thread reach observers on the main
     * thread; false is posted when binding cannot proceed.
     */
    val exitAllowed = MutableLiveData<Boolean>()
    /**
     * Stays -1 until the first detail emission finds the user on a mic.
     */
    var micIndex = -1
    var gamePlayStatus: GamePlayStatusChangeAttachment.Data? = null

    override fun onUnbindService() {

    }

    override fun onBindService(binder: RoomModel.Binder) {
        val roomInfo = binder.roomInfo
        // Without room info, publishes false and subscribes to nothing, so no later update can
        // change the value from this binding.
        if (roomInfo == null) {
            LogUtils.logError("ExitVoiceRoomViewModel", "VoiceRoomService尚未完全初始化，跳过服务绑定")
            exitAllowed.postValue(false)  // 设置默认状态
            return
        }

        try {
            // 安全获取服务，允许部分服务不可用
            var service: RoomBalootGameModel? = null
            // Each lookup has its own catch so a missing game service still lets the mic service
            // bind.
            try {
                service = binder.getService(RoomBalootGameModel::class.java)
            } catch (e: RuntimeException) {
                LogUtils.logError("ExitVoiceRoomViewModel", "BalootService未注册或不可用: ${e.message}")
            }
            
            if (service != null) {
                viewModelScope.launch {
                    // The emitted details are not read; each emission recomputes the index from
                    // the binder's current room info and skips if the info or mic list is null.
                    service.detailFlow.collect { details ->
                        val currentRoomInfo = binder.roomInfo
                        if (currentRoomInfo != null) {
                            val micInfoList = currentRoomInfo.micInfoList
                            if (micInfoList != null) {
                                // 当前用户所在麦位下标，不在麦上时为 -1
                                micIndex = micInfoList.indexOfFirst { it?.user?.id == UserInfoBean.getUserInfoCache()?.userId?.toString() }
                                updateExitState()
                            }
                        }
                    }
                }

                viewModelScope.launch {
                    service.playStatusFlow.collect { result ->
                        gamePlayStatus = result
                        updateExitState()
                    }
                }
            }

            var micService: RoomMicViewModel2? = null
            try {
                micService = binder.getService(RoomMicViewModel2::class.java)
            } catch (e: RuntimeException) {
                LogUtils.logError("ExitVoiceRoomViewModel", "MicSeatService未注册或不可用: ${e.message}")
            }
            
            if (micService != null) {
                // Mic changes re-evaluate with the last stored micIndex rather than recomputing
                // it; the subscription is kept in disposables.
                micService.micInfoCallback.subscribe {
                    updateExitState()
                }.addTo(disposables)
            }
        } catch (e: Exception) {
            // Any other failure during binding leaves exits disallowed.
            LogUtils.logError("ExitVoiceRoomViewModel", "服务绑定过程中发生异常: ${e.message}")
            exitAllowed.postValue(false)  // 设置默认状态
        }
    }

    fun updateExitState() {
        // Example: micIndex 2 with gameCode "BALOOT" and isOpen() true posts true; micIndex 4 or
        // -1 posts false.
        val isWithinRange = micIndex in 0 until 4
        val gameEnded = "BALOOT" == gamePlayStatus?.gameCode && gamePlayStatus?.isOpen() == true
        exitAllowed.postValue((isWithinRange && gameEnded))
    }
}
