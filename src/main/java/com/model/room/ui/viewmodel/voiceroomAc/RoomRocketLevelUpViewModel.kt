/*
 * Exposes only the rocket level-up message from the bound room service as LiveData. It is a
 * narrower counterpart of RoomRocketActViewModel that skips progress, activity and other rocket
 * events.
 */
package com.model.room.ui.viewmodel.voiceroomAc

import androidx.lifecycle.MutableLiveData
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.services.RoomModel
import com.model.room.services.RoomRocketSubscriber
import roombinding.RoomMicViewModelHolder
import com.base.network.http.addTo

/**
 * 语聊房消息监听组件
 */
class RoomRocketLevelUpViewModel : RoomMicViewModelHolder() {




    override fun onRelease() {

    }

    /**
     * Has no value until the first level-up message arrives after onBindService.
     */
    val levelUpMsg = MutableLiveData<RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg>()

    override fun onBindService(binder: RoomModel.Binder) {
        // Only levelUpgradeCallback is subscribed here, and its subscription is kept in disposables.
        binder.getService(RoomRocketSubscriber::class.java).levelUpgradeCallback
            .subscribe { levelUpMsg.value = it }.addTo(disposables)
    }
}
