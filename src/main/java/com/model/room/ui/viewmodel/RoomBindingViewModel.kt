/*
 * Connects room services to page-observable LiveData. Once a service binder is supplied,
 * onBindService subscribes to five service callbacks, each through a RoomRocketLevelUpObserver
 * built with this ViewModel and a distinct integer from 0 to 4. Every subscription is added to the
 * inherited disposables container.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.services.CpInviteStateHolder
import com.model.room.services.RoomGiftSubscriber
import com.model.room.services.RoomLuckyBagModel
import com.model.room.services.RoomModel
import com.model.room.services.RoomRocketSubscriber
import roombase.BaseRoomViewModel
import com.model.room.bean.msgattachments.CPProposeInviteAttachment.CPProposeInviteBean as CpInvitePush
import app.room.data.CpProposeResultMessage.CpProposeResultBean as CpInviteStatePush
import app.room.data.BasePush as GiftAnimEvent
import app.room.data.UserInfoPush
import com.base.network.http.addTo

/**
 * Forwards room-service callbacks into LiveData observed by the page.
 */
class RoomBindingViewModel : BaseRoomViewModel() {

    val levelUpEvents = MutableLiveData<RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg>()
    val giftAnimEvents = MutableLiveData<GiftAnimEvent<*>>()
    val cpInviteStateEvents = MutableLiveData<CpInviteStatePush>()
    val cpInviteEvents = MutableLiveData<CpInvitePush>()
    val userInfoEvents = MutableLiveData<UserInfoPush.Data>()

    override fun onBindService(binder: RoomModel.ServiceBinder) {
        // The integer argument is the only difference between the five observers, so each callback
        // must keep its own value.
        binder.getService(RoomRocketSubscriber::class.java).levelUpgradeCallback
                .subscribe(RoomRocketLevelUpObserver(this, 0)).addTo(disposables)
        binder.getService(RoomGiftSubscriber::class.java).giftCountCallback
                .subscribe(RoomRocketLevelUpObserver(this, 1)).addTo(disposables)
        // One CpInviteStateHolder instance supplies two callbacks, so it is fetched once and
        // reused.
        val cpInviteStateHolder = binder.getService(CpInviteStateHolder::class.java)
        cpInviteStateHolder.cpInviteStateCallback
                .subscribe(RoomRocketLevelUpObserver(this, 2)).addTo(disposables)
        cpInviteStateHolder.cpInviteBeanCallback
                .subscribe(RoomRocketLevelUpObserver(this, 3)).addTo(disposables)
        binder.getService(RoomLuckyBagModel::class.java).userInfoCallback
                .subscribe(RoomRocketLevelUpObserver(this, 4)).addTo(disposables)
    }

    /**
     * Nothing is released here; the subscriptions are held in disposables, not cleared by this
     * method.
     */
    override fun onRelease() {}
}
