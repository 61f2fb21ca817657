/*
 * Holds CP invitation state for the room in public RxCallback fields and a nullable cpInviteBean.
 * In bindCallbacks it subscribes a ChatReportEventConsumer to each of four roomService callbacks,
 * and builds each consumer with this holder and its own branch index.
 */
package com.model.room.services

import app.room.data.CpLevelUpgradePush
import app.room.data.CpProposeResultMessage
import com.base.common.utils.RxCallback
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.CPProposeInviteAttachment
import roombase.BaseRoomService

/**
 * Couple/CP invitation state and CP related room callbacks.
 */
class CpInviteStateHolder : BaseRoomService() {

    val cpInviteStateCallback = RxCallback<CpProposeResultMessage.CpProposeResultBean>()
    var cpInviteBean: CPProposeInviteAttachment.CPProposeInviteBean? = null
    val cpInviteBeanCallback = RxCallback<CPProposeInviteAttachment.CPProposeInviteBean>()
    val roomCpGroupsCallback = RxCallback<CpLevelUpgradePush.CpLevelUpgradeBean>()
    val roomCpGroups = RxCallback<List<RoomInfoBean.RoomCpGroup>>()

    override fun initData() {}
    /**
     * A subscription is skipped when roomService or that callback is null. Each disposable made
     * goes into disposables, and each source gets a distinct index from 0 to 3.
     */
    override fun bindCallbacks() {
        roomService?.cpProposeInviteCallback?.subscribe(ChatReportEventConsumer(this, 0))?.addTo(disposables)
        roomService?.applyUpMicV2Callback?.subscribe(ChatReportEventConsumer(this, 1))?.addTo(disposables)
        roomService?.inviteUpMicV2Callback?.subscribe(ChatReportEventConsumer(this, 2))?.addTo(disposables)
        roomService?.roomRankingChangeV2Callback?.subscribe(ChatReportEventConsumer(this, 3))?.addTo(disposables)
    }

    override fun clear() {}
    override fun release() {}
}
