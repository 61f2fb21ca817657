/*
 * Forwards each message given to accept into the owner's recent-message list through
 * addRecentMessage. The constructor's type number decides which class the message is cast to and
 * which filter runs first. A message of the wrong class for that type throws ClassCastException at
 * the cast.
 */
package com.model.room.services

import app.room.data.BasePush as RoomMessage
import app.room.data.GameWinMessage
import app.room.data.GoldLuckyBagPush as NoticeMessage
import app.room.data.LuckyBagMessage as TipMessage
import com.model.room.bean.RoomSendGiftInfo
import com.model.room.bean.Selectable
import com.model.room.bean.msgattachments.BarrageTextAttachment
import com.model.room.bean.msgattachments.EnterRoomAttachment
import com.model.room.bean.msgattachments.PKResultTipAttachment
import com.model.room.bean.msgattachments.RoomTipsAttachment
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import io.reactivex.functions.Consumer

/**
 * 房间内通用的消息消费者
 */
internal class AttachmentConsumer(private val owner: RoomGameStateHolder, val type: Int) :
    Consumer<Any> {
    /**
     * Runs once per emitted item; type is fixed at construction, so each instance handles one
     * message kind.
     */
    override fun accept(att: Any) {
        with(owner) {
            when (type) {
                0 -> addRecentMessage(att as BarrageTextAttachment)
                1 -> addRecentMessage(att as TipMessage)
                2 -> addRecentMessage(att as GameWinMessage)
                3 -> {
                    // 已选中、自定义的38类型以及17类型的消息不显示
                    att as RoomMessage<*>
                    // The as? cast yields null for data that is not Selectable, and null == true
                    // is false, so such messages pass instead of throwing.
                    if ((att.data as? Selectable)?.isSelected() == true) return
                    // Both conditions must hold: a customized gift with another push type, or push
                    // type 38 without "YES", still reaches the list.
                    if ((att.data as? RoomSendGiftInfo)?.customized == "YES" && att.pushType() == 38) return

                    if (att.pushType() == 17) return

                    addRecentMessage(att)
                }
                4 -> addRecentMessage(att as EnterRoomAttachment)
                5 -> {
                    // 只显示gif表情或isRandomNum的表情
                    att as UserSendEmojiAttachment
                    // The lowercase call makes "GIF" match too; null data makes both tests false,
                    // so the emoji is dropped.
                    if (att.data?.emojiResourceType?.lowercase() == "gif" ||
                        att.data?.isRandomNum() == true
                    ) addRecentMessage(att)
                }
                6 -> addRecentMessage(att as RoomTipsAttachment)
                7 -> addRecentMessage(att as PKResultTipAttachment)
                8 -> {
                    // 自定义的38类型消息不显示
                    att as RoomMessage<*>
                    if ((att.data as? RoomSendGiftInfo)?.customized == "YES" && att.pushType() == 38) return

                    addRecentMessage(att)
                }
                9 -> addRecentMessage(att as NoticeMessage)
                else -> addRecentMessage(att as RoomMessage<*>)
            }
        }
    }
}
