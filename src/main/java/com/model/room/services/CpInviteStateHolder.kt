package com.model.room.services

import attachment.CpInviteAttachment
import attachment.CpProposeAttachment
import com.base.common.utils.RxCallback
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.CPProposeInviteAttachment
import roomservice.BaseRoomService

/**
 * Couple/CP invitation state and CP related room callbacks.
 */
class CpInviteStateHolder : BaseRoomService() {

    val cpInviteStateCallback = RxCallback<CpInviteAttachment.CpInviteResult>()
    var cpInviteBean: CPProposeInviteAttachment.CPProposeInviteBean? = null
    val cpInviteBeanCallback = RxCallback<CPProposeInviteAttachment.CPProposeInviteBean>()
    val roomCpGroupsCallback = RxCallback<CpProposeAttachment.Target>()
    val roomCpGroups = RxCallback<List<RoomInfoBean.RoomCpGroup>>()

    override fun initData() {}
    override fun bindCallbacks() {
        // The integers are fixed per stream and select how RoomApplyHandler treats each one.
        roomService?.cpProposeCallback?.subscribe(RoomApplyHandler(this, 0))?.addTo(disposables)
        roomService?.applyUpMicV2Callback?.subscribe(RoomApplyHandler(this, 1))?.addTo(disposables)
        roomService?.cpInviteAcceptCallback?.subscribe(RoomApplyHandler(this, 2))?.addTo(disposables)
        roomService?.roomRankingChangeV2Callback?.subscribe(RoomApplyHandler(this, 3))?.addTo(disposables)
    }

    /**
     * cpInviteBean keeps its value through clear; only release or reassignment touch it.
     */
    override fun clear() {}
    override fun release() {}
}
