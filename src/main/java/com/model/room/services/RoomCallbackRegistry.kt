/*
 * Routes incoming room messages to typed RxCallback channels, choosing each channel by the exact
 * runtime class of the message. Each callback field is one channel. callbackMap pairs message
 * classes with those fields, and several gift attachment classes share giftCallback. dispatch
 * handles one message and dispatchBatch walks a batch's attachments; both drop messages whose data
 * is null or whose class has no entry. The callback fields are public, so code outside this class
 * can reach each channel directly.
 */
package com.model.room.services

import app.room.data.CpProposeResultMessage as ApplyUpMicPush
import app.room.data.BlueDevoteRankPush
import app.room.data.CharmStatusPush
import app.room.data.GameWinMessage
import app.room.data.GenericUserMessage
import app.room.data.CpLevelUpgradePush as InviteUpMicPush
import app.room.data.LuckyBagAttachment
import app.room.data.PkEventWrapper
import app.room.data.PkProgressPush
import app.room.data.GoldLuckyBagPush as PkResultTipPush
import app.room.data.PkUserUpdateMessage
import app.room.data.LuckyBagMessage as QuitRoomPush
import app.room.data.RankResultPush
import app.room.data.RoomCpRelationMessage
import app.room.data.BasePush as RoomMessage
import app.room.data.RoomAttachmentList as RoomMessageBatch
import app.room.data.PkUserMessage as RoomRocketLevelUpgradePush
import app.room.data.RedDevoteRankPush as RoomRocketStartPush
import app.room.data.PkResultPush as RoomRocketStopPush
import app.room.data.LuckyBagIdMessage as RoomStatusPush
import app.room.data.RoomStreamMessage
import app.room.data.UserInfoPush
import com.base.common.utils.RxCallback
import com.model.room.bean.RoomUserHeartbeatStatus
import com.model.room.bean.msgattachments.AgreeApplyUpMicAttachment
import com.model.room.bean.msgattachments.ApplyUpMicAttachment
import com.model.room.bean.msgattachments.BalootGameCostChangeAttachment
import com.model.room.bean.msgattachments.BarrageTextAttachment
import com.model.room.bean.msgattachments.CPProposeInviteAttachment
import com.model.room.bean.msgattachments.ChangeRoomUserIdentityAttachment
import com.model.room.bean.msgattachments.EnterRoomAttachment
import com.model.room.bean.msgattachments.GamePlayStatusChangeAttachment
import com.model.room.bean.msgattachments.GameReadyStatusChangeAttachment
import com.model.room.bean.msgattachments.InviteUpMicAttachment
import com.model.room.bean.msgattachments.MicInfoAttachment
import com.model.room.bean.msgattachments.PKResultTipAttachment
import com.model.room.bean.msgattachments.PlayMusicAttachment
import com.model.room.bean.msgattachments.QuitRoomAttachment
import com.model.room.bean.msgattachments.RoomRankingChangeAttachment
import com.model.room.bean.msgattachments.RoomReconnectAttachment
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import com.model.room.bean.msgattachments.RoomRocketActStartAttachment
import com.model.room.bean.msgattachments.RoomRocketActStopAttachment
import com.model.room.bean.msgattachments.RoomTipsAttachment
import com.model.room.bean.msgattachments.SendGiftAllRoomAttachment
import com.model.room.bean.msgattachments.SendGiftAttachment
import com.model.room.bean.msgattachments.SendGiftLuckyGiftAttachment
import com.model.room.bean.msgattachments.SendGiftLuckyGiftNormalAttachment
import com.model.room.bean.msgattachments.SendGiftRoomAttachment
import com.model.room.bean.msgattachments.SendHitGiftFinishAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.utils.GiftRxCallBack

/**
 * 房间事件回调注册表：按消息类型分发到对应的 RxCallback。
 */
class RoomCallbackRegistry {
    /**
     * Each field below is a separate channel, and its type argument is the message class that
     * callbackMap routes into it.
     */
    val barrageTextCallback = RxCallback<BarrageTextAttachment>()
    val applyUpMicCallback = RxCallback<ApplyUpMicAttachment>()
    val inviteUpMicCallback = RxCallback<InviteUpMicAttachment>()
    /**
     * giftCallback is one GiftRxCallBack instance shared by five keys in callbackMap:
     * SendGiftAttachment, SendGiftRoomAttachment, SendGiftAllRoomAttachment,
     * SendGiftLuckyGiftAttachment and SendGiftLuckyGiftNormalAttachment.
     */
    val giftCallback = GiftRxCallBack()
    val micInfoCallback = RxCallback<MicInfoAttachment>()
    val enterRoomCallback = RxCallback<EnterRoomAttachment>()
    val quitRoomCallback = RxCallback<QuitRoomAttachment>()
    val updateRoomCallback = RxCallback<UpdateRoomAttachment>()
    val agreeApplyUpMicCallback = RxCallback<AgreeApplyUpMicAttachment>()
    /**
     * booleanCallback and roomUserHeartbeatCallback are the only two fields with no entry in
     * callbackMap, so neither dispatch method ever posts to them.
     */
    val booleanCallback = RxCallback<Boolean>()
    val roomUserHeartbeatCallback = RxCallback<RoomUserHeartbeatStatus>()
    val changeRoomUserIdentityCallback = RxCallback<ChangeRoomUserIdentityAttachment>()
    val playMusicCallback = RxCallback<PlayMusicAttachment>()
    val userSendEmojiCallback = RxCallback<UserSendEmojiAttachment>()
    val roomReconnectCallback = RxCallback<RoomReconnectAttachment>()
    val roomRocketActLevelUpgradeCallback = RxCallback<RoomRocketActLevelUpgradeAttachment>()
    val roomRocketActProgressCallback = RxCallback<RoomRocketActProgressAttachment>()
    val roomRocketActStartCallback = RxCallback<RoomRocketActStartAttachment>()
    val roomRocketActStopCallback = RxCallback<RoomRocketActStopAttachment>()
    val roomTipsCallback = RxCallback<RoomTipsAttachment>()
    val roomReconnectV2Callback = RxCallback<PkUserUpdateMessage>()
    val roomRocketActLevelUpgradeV2Callback = RxCallback<RoomRocketLevelUpgradePush>()
    val pkResultTipCallback = RxCallback<PKResultTipAttachment>()
    val roomTipsV2Callback = RxCallback<PkEventWrapper>()
    val roomRocketActProgressV2Callback = RxCallback<BlueDevoteRankPush>()
    val roomRocketActStartV2Callback = RxCallback<RoomRocketStartPush>()
    val pkProgressPushCallback = RxCallback<PkProgressPush>()
    val roomRocketActStopV2Callback = RxCallback<RoomRocketStopPush>()
    val updateRoomV2Callback = RxCallback<GenericUserMessage>()
    /**
     * sendHitGiftFinishCallback is a separate GiftRxCallBack instance keyed only by
     * SendHitGiftFinishAttachment, so its messages do not go through giftCallback.
     */
    val sendHitGiftFinishCallback = GiftRxCallBack()
    val cpProposeInviteCallback = RxCallback<CPProposeInviteAttachment>()
    val applyUpMicV2Callback = RxCallback<ApplyUpMicPush>()
    val inviteUpMicV2Callback = RxCallback<InviteUpMicPush>()
    val gameReadyStatusChangeCallback = RxCallback<GameReadyStatusChangeAttachment>()
    val gamePlayStatusChangeCallback = RxCallback<GamePlayStatusChangeAttachment>()
    val balootGameCostChangeCallback = RxCallback<BalootGameCostChangeAttachment>()
    val roomRankingChangeCallback = RxCallback<RoomRankingChangeAttachment>()
    val roomRankingChangeV2Callback = RxCallback<RoomCpRelationMessage>()
    val pkResultTipV2Callback = RxCallback<PkResultTipPush>()
    /**
     * enterRoomGiftCallback is keyed by LuckyBagAttachment alone.
     */
    val enterRoomGiftCallback = GiftRxCallBack()
    val quitRoomV2Callback = RxCallback<QuitRoomPush>()
    val userInfoPushCallback = RxCallback<UserInfoPush>()
    val roomUserHeartbeatV2Callback = RxCallback<RankResultPush>()
    val roomPushCallback = RxCallback<RoomStatusPush>()
    val barrageTextV2Callback = RxCallback<RoomStreamMessage>()
    val giftV2Callback = RxCallback<CharmStatusPush>()
    val micInfoV2Callback = RxCallback<GameWinMessage>()

    /**
     * Built once during construction from the fields above, so it must stay below them because
     * properties initialize in declaration order. Lookups use the exact runtime class, so a
     * subclass of a listed type finds no entry. For example, a SendGiftRoomAttachment message
     * looks up SendGiftRoomAttachment::class.java and lands in giftCallback, the same channel as a
     * SendGiftAttachment. Values are typed Any because the channels mix RxCallback and
     * GiftRxCallBack instances.
     */
    val callbackMap: Map<Class<*>, Any> = mapOf(
        BarrageTextAttachment::class.java to barrageTextCallback,
        ApplyUpMicAttachment::class.java to applyUpMicCallback,
        InviteUpMicAttachment::class.java to inviteUpMicCallback,
        MicInfoAttachment::class.java to micInfoCallback,
        EnterRoomAttachment::class.java to enterRoomCallback,
        QuitRoomAttachment::class.java to quitRoomCallback,
        UpdateRoomAttachment::class.java to updateRoomCallback,
        AgreeApplyUpMicAttachment::class.java to agreeApplyUpMicCallback,
        SendGiftAttachment::class.java to giftCallback,
        SendGiftRoomAttachment::class.java to giftCallback,
        SendGiftAllRoomAttachment::class.java to giftCallback,
        SendGiftLuckyGiftAttachment::class.java to giftCallback,
        ChangeRoomUserIdentityAttachment::class.java to changeRoomUserIdentityCallback,
        PlayMusicAttachment::class.java to playMusicCallback,
        UserSendEmojiAttachment::class.java to userSendEmojiCallback,
        SendGiftLuckyGiftNormalAttachment::class.java to giftCallback,
        RoomReconnectAttachment::class.java to roomReconnectCallback,
        RoomRocketActLevelUpgradeAttachment::class.java to roomRocketActLevelUpgradeCallback,
        RoomRocketActProgressAttachment::class.java to roomRocketActProgressCallback,
        RoomRocketActStartAttachment::class.java to roomRocketActStartCallback,
        RoomRocketActStopAttachment::class.java to roomRocketActStopCallback,
        RoomTipsAttachment::class.java to roomTipsCallback,
        RoomRocketLevelUpgradePush::class.java to roomRocketActLevelUpgradeV2Callback,
        PkUserUpdateMessage::class.java to roomReconnectV2Callback,
        PKResultTipAttachment::class.java to pkResultTipCallback,
        PkEventWrapper::class.java to roomTipsV2Callback,
        BlueDevoteRankPush::class.java to roomRocketActProgressV2Callback,
        RoomRocketStartPush::class.java to roomRocketActStartV2Callback,
        PkProgressPush::class.java to pkProgressPushCallback,
        RoomRocketStopPush::class.java to roomRocketActStopV2Callback,
        SendHitGiftFinishAttachment::class.java to sendHitGiftFinishCallback,
        GenericUserMessage::class.java to updateRoomV2Callback,
        CPProposeInviteAttachment::class.java to cpProposeInviteCallback,
        ApplyUpMicPush::class.java to applyUpMicV2Callback,
        InviteUpMicPush::class.java to inviteUpMicV2Callback,
        RoomRankingChangeAttachment::class.java to roomRankingChangeCallback,
        RoomCpRelationMessage::class.java to roomRankingChangeV2Callback,
        PkResultTipPush::class.java to pkResultTipV2Callback,
        LuckyBagAttachment::class.java to enterRoomGiftCallback,
        QuitRoomPush::class.java to quitRoomV2Callback,
        UserInfoPush::class.java to userInfoPushCallback,
        RankResultPush::class.java to roomUserHeartbeatV2Callback,
        RoomStatusPush::class.java to roomPushCallback,
        GameReadyStatusChangeAttachment::class.java to gameReadyStatusChangeCallback,
        GamePlayStatusChangeAttachment::class.java to gamePlayStatusChangeCallback,
        BalootGameCostChangeAttachment::class.java to balootGameCostChangeCallback,
        RoomStreamMessage::class.java to barrageTextV2Callback,
        CharmStatusPush::class.java to giftV2Callback,
        GameWinMessage::class.java to micInfoV2Callback
    )

    /**
     * Applies the same lookup as dispatch to every attachment in iteration order, routing each
     * element by its own class, so one batch can fan out to many channels. For example, a batch
     * holding a MicInfoAttachment and a CharmStatusPush posts the first to micInfoCallback and the
     * second to giftV2Callback. Elements with null data or no matching key are skipped without
     * error, and the loop carries on.
     */
    fun dispatchBatch(batch: RoomMessageBatch) {
        batch.attachments.forEach { roomMessage ->
            if (roomMessage.data != null) {
                // The cast is unchecked because generics are erased. as? only checks that the
                // value is an RxCallback, and posting the message as Any relies on callbackMap
                // pairing each class with a callback of that same type. A value that is not an
                // RxCallback makes the cast yield null, so nothing is posted.
                @Suppress("UNCHECKED_CAST")
                (callbackMap[roomMessage.javaClass] as? RxCallback<Any>)?.post(roomMessage)
            }
        }
    }

    /**
     * Routes by message.javaClass, the concrete class rather than the declared RoomMessage type,
     * so a message is delivered only if its exact class is a key.
     */
    fun dispatch(message: RoomMessage<*>) {
        // A message whose data is null is dropped before the lookup, so this method never passes
        // one to a channel.
        if (message.data != null) {
            @Suppress("UNCHECKED_CAST")
            (callbackMap[message.javaClass] as? RxCallback<Any>)?.post(message)
        }
    }
}
