/*
 * Maps each room push message type to the class its payload decodes into and to a string type
 * name. Every entry is built from a subclass of the imported base push type plus a type name. Code
 * that receives a push can match its name against typeName and read attachmentClass to know how to
 * decode it. Several entries share the type name "-1", and some share a payload class, as
 * USER_SEND_EMOJI and USER_SEND_GAME_EMOJI both do. So a lookup by name or by class alone can
 * match more than one entry.
 */
package com.model.room.constants

import app.room.data.BlueDevoteRankPush
import app.room.data.CharmStatusPush
import app.room.data.CpProposeResultMessage as CpBuildSuccessPush
import app.room.data.CpLevelUpgradePush as CpLevelUpPush
import app.room.data.PkUserMessage as DevoteMvpPush
import app.room.data.GameWinMessage
import app.room.data.GoldLuckyBagPush
import app.room.data.LuckyBagAttachment
import app.room.data.LuckyBagIdMessage as LuckyBagCompletePush
import app.room.data.PkEventWrapper
import app.room.data.PkProgressPush
import app.room.data.PkResultPush
import app.room.data.PkUserUpdateMessage
import app.room.data.RankResultPush
import app.room.data.RedDevoteRankPush
import app.room.data.RoomCpRelationMessage
import app.room.data.BasePush as RoomPushMessage
import app.room.data.RoomStreamMessage
import app.room.data.LuckyBagMessage as SendLuckyBagPush
import app.room.data.GenericUserMessage
import app.room.data.UserInfoPush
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
import com.model.room.bean.msgattachments.RoomAnnouncementAttachment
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
import com.model.room.bean.msgattachments.SystemAnnouncementAttachment
import com.model.room.bean.msgattachments.UpdateRoomAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment

/**
 * attachmentClass is bounded to subclasses of the base push type, so every entry's class can be
 * handled as a push message. The aliased imports let payload classes from app.room.data appear
 * under names that fit their entry, such as DevoteMvpPush for DEVOTE_MVP_CHANGE or
 * LuckyBagCompletePush for LUCKY_BAG_COMPLETE. SEND_GIFT_MULTI_PEOPLE passes the base type itself,
 * so its payload gets no more specific class than any other push. The other entries each name a
 * concrete attachment or push class. Those classes come either from the local msgattachments
 * package or from app.room.data.
 */
enum class RoomMsgTypeEnum(
    val attachmentClass: Class<out RoomPushMessage<*>>,
    val typeName: String,
    value: Int
) {
    //房间进人
    ENTER_ROOM(EnterRoomAttachment::class.java, "enter_room", 3),

    //房间退出
    QUIT_ROOM(QuitRoomAttachment::class.java, "quit_room", 4),

    /**
     * 麦位状态改变消息
     */
    MIC_INFO(MicInfoAttachment::class.java, "mic_info", 5),

    //邀请上麦
    INVITE_UP_MIC(InviteUpMicAttachment::class.java, "mic_up_invite", 6),

    //申请上麦
    APPLY_UP_MIC(ApplyUpMicAttachment::class.java, "apply_up_mic", 7),

    //发送弹幕文字消息
    BARRAGE_TEXT(BarrageTextAttachment::class.java, "send_text", 8),

    //系统公告
    SYSTEM_ANNOUNCEMENT(SystemAnnouncementAttachment::class.java, "-1", 10),

    //房间公告
    ROOM_ANNOUNCEMENT(RoomAnnouncementAttachment::class.java, "-1", 11),

    //房间更新
    ROOM_UPDATE(UpdateRoomAttachment::class.java, "update_room", 12),

    //同意上麦请求
    AGREE_APPLY_UP_MIC(AgreeApplyUpMicAttachment::class.java, "mic_up_request_agree", 13),

    //单独送礼
    SEND_GIFT(SendGiftAttachment::class.java, "send_gift", 14),

    //房间送礼
    SEND_GIFT_ROOM(SendGiftRoomAttachment::class.java, "send_gift_room", 15),

    //全麦送礼
    SEND_GIFT_ALL_ROOM(SendGiftAllRoomAttachment::class.java, "send_gift_all_room", 16),

    //房间内幸运礼物中奖通知
    SEND_GIFT_LUCKY_GIFT(
        SendGiftLuckyGiftAttachment::class.java,
        "send_gift_lucky_gift",
        17
    ),

    //多人送礼
    SEND_GIFT_MULTI_PEOPLE(RoomPushMessage::class.java, "-1", 18),

    //修改房间角色
    CHANGE_ROOM_USER_IDENTITY(ChangeRoomUserIdentityAttachment::class.java, "change_room_identity", 19),

    //点歌
    PLAY_MUSIC(PlayMusicAttachment::class.java, "play_music", 20),

    //发送表情
    USER_SEND_EMOJI(UserSendEmojiAttachment::class.java, "emoji", 21),

    //发送游戏表情
    USER_SEND_GAME_EMOJI(UserSendEmojiAttachment::class.java, "-1", 22),

    //幸运礼物普通送礼
    SEND_GIFT_LUCKY_GIFT_NORMAL(SendGiftLuckyGiftNormalAttachment::class.java, "send_gift_lucky_gift_normal", 23),

    //断线重连
    RECONNECT_VOICE_ROOM(RoomReconnectAttachment::class.java, "-1", 24),

    //火箭活动挡位升级
    VOICE_ROOM_ACT_UPGRADE(
        RoomRocketActLevelUpgradeAttachment::class.java,
        "voice_room_send_gift_activity_completed_gear",
        25
    ),

    //火箭活动实时进度更新
    VOICE_ROOM_ACT_UPGRADE_PROGRESS(
        RoomRocketActProgressAttachment::class.java,
        "voice_room_send_gift_activity_gear_update",
        26
    ),

    //火箭活动开始
    VOICE_ROOM_ACT_START(RoomRocketActStartAttachment::class.java, "voice_room_send_gift_activity_start", 27),

    //火箭活动结束
    VOICE_ROOM_ACT_STOP(RoomRocketActStopAttachment::class.java, "voice_room_send_gift_activity_stop", 28),

    //活动提示语
    VOICE_ROOM_TIPS(RoomTipsAttachment::class.java, "voice_room_system_tips", 29),

    //PK 贡献值变化变化
    DEVOTE_MVP_CHANGE(DevoteMvpPush::class.java, "pk_devote_mvp", 30),

    //魅力值（麦位）变化
    CHARM_STAR_CHANGE(PkUserUpdateMessage::class.java, "pk_charm_mvp", 31),

    //PK 结果 文字展示
    VOICE_ROOM_PK_RESULT(PKResultTipAttachment::class.java, "pk_result_txt", 32),

    //PK 状态变化
    PK_STATE_CHANGE(PkEventWrapper::class.java, "pk_state", 33),

    //红PK贡献值排行榜
    PK_RED_DEVOTE_RANK_TOP(RedDevoteRankPush::class.java, "pk_red_devote_rank_list", 34),

    //蓝PK贡献值排行榜
    PK_BLUE_DEVOTE_RANK_TOP(BlueDevoteRankPush::class.java, "pk_blue_devote_rank_list", 35),

    //PK 魅力值进度变化
    PK_PROGRESS(PkProgressPush::class.java, "pk_sum_value", 36),

    //PK 结果 用于动画展示
    VOICE_ROOM_PK_RESULT_BEAN(PkResultPush::class.java, "pk_result", 37),

    //连击送礼
    SEND_HIT_FINISH(SendHitGiftFinishAttachment::class.java, "sum_hit_gift", 38),

    //VOICE_ROOM_GIFT_HIT 连击礼物特效
    VOICE_ROOM_GIFT_HIT_EFFECT(GenericUserMessage::class.java, "gift_hit_effect", 39),

    //CP 求婚邀请
    CP_PROPOSE_INVITE(CPProposeInviteAttachment::class.java, "cp_propose_invite", 40),

    //CP 求婚结果
    CP_BUILD_SUCCESS_NOTIFY(CpBuildSuccessPush::class.java, "cp_propose_result", 41),

    //CP 升级
    CP_LEVEL_UP_NOTIFY(CpLevelUpPush::class.java, "cp_level_up", 42),

    //准备状态变化
    GAME_READY_STATUS(GameReadyStatusChangeAttachment::class.java, "game_room_ready_status", 43),

    //游戏状态变化
    GAME_PLAY_STATUS(GamePlayStatusChangeAttachment::class.java, "game_room_status", 44),

    //游戏费用档位变化
    BALOOT_GAME_COST_CHANGE(BalootGameCostChangeAttachment::class.java, "game_room_game_cost_gear", 45),

    /**
     * Daily room ranking changes arrive under the type name daily_room_ranking. They decode into
     * RoomRankingChangeAttachment, one of the local msgattachments classes. From here to the end
     * of the enum, most entries instead use payload types from app.room.data, often under an
     * alias.
     */
    RANKING_CHANGE(RoomRankingChangeAttachment::class.java, "daily_room_ranking", 43),

    //房间 Cp 关系变化
    ROOM_CP_RELATION_CHANGE(RoomCpRelationMessage::class.java, "room_cp_relation", 44),

    //礼物幸运袋广播
    SEND_LUCKY_BAG(SendLuckyBagPush::class.java, "send_lucky_bag", 45),

    //领取幸运礼物奖励
    GET_GIFT_LUCKY_BAG(LuckyBagAttachment::class.java, "take_gift_lucky_bag", 46),

    //领取幸运金币奖励
    GET_GOLD_LUCKY_BAG(GoldLuckyBagPush::class.java, "revc_gold_lucky_bag", 47),

    //幸运袋开奖广播
    LUCKY_BAG_ALL_ROOM_NOTIFY(UserInfoPush::class.java, "lucky_bag_all_room_notify", 48),

    //幸运袋中奖列表
    LUCKY_BAG_LIST(RankResultPush::class.java, "lucky_bag_list", 49),

    //幸运中奖完成
    LUCKY_BAG_COMPLETE(LuckyBagCompletePush::class.java, "lucky_bag_complete", 50),

    //房间麦位流变化
    ROOM_STREAM_CHANGE(RoomStreamMessage::class.java, "mic_flush", 51),

    /**
     * Room charm status changes arrive as room_charm_status_change and decode into
     * CharmStatusPush. That class is imported from app.room.data under its own name rather than an
     * alias.
     */
    ROOM_CHARM_STATUS_CHANGE(CharmStatusPush::class.java, "room_charm_status_change", 52),

    //房间游戏中奖通知
    GAME_WIN_ALL_ROOM(GameWinMessage::class.java, "game_win_all_room", 53),
}
