/*
 * Builds short preview strings for NIM messages and recent-contact entries. Both public functions
 * first ask briefByType for a label chosen by message type. If that gives null, they use the
 * item's own content text. If that is null too, they use the "not supported" string, so their
 * result is never null.
 */
package app.chat.room

import com.base.common.utils.getStringById
import com.cheers.samer.R
import com.model.chat.ui.attachments.base.BaseCustomAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact

object MessageBriefs {
    /**
     * Returns null for any type not listed, text included, so callers fall back to the raw
     * content. For example, an image message always gets the image label, whatever its attachment
     * holds.
     */
    fun briefByType(mte:MsgTypeEnum,msgAttachment: MsgAttachment?):String? {
        when (mte) {
            // 图片
            MsgTypeEnum.image -> return getStringById(R.string.text_chat_reply_message_brief_image)
            // 视频
            MsgTypeEnum.video -> return getStringById(R.string.text_chat_reply_message_brief_video)
            // 音频
            MsgTypeEnum.audio -> return getStringById(R.string.text_chat_reply_message_brief_audio)
            // 位置
            MsgTypeEnum.location -> return getStringById(R.string.text_chat_reply_message_brief_location)
            // 文件
            MsgTypeEnum.file -> return getStringById(R.string.text_chat_reply_message_brief_file)
            // 高级群群通知提醒
            // 文本 暂时不需要处理
            MsgTypeEnum.notification -> return getStringById(R.string.text_chat_reply_notification)
            //机器人消息
            MsgTypeEnum.robot -> return getStringById(R.string.text_chat_reply_message_brief_robot)
            MsgTypeEnum.tip -> return getStringById(R.string.text_reminder_message)
            // A custom message describes itself when its attachment extends BaseCustomAttachment.
            // A null or other attachment gets the unsupported label, so this branch never gives
            // null.
            MsgTypeEnum.custom -> {
                if (msgAttachment is BaseCustomAttachment<*>) {
                    return msgAttachment.getDescription()
                }
                return getStringById(R.string.text_chat_message_not_support_tips)
            }
            else -> {}
        }
        return null
    }

    fun briefOfMessage(message:IMMessage):String{
        val mte = message.getMsgType()
        var content:String? = briefByType(mte,message.getAttachment())
        // Reached for text and every other unlisted type. A plain text message returns its content
        // unchanged.
        if (content == null){
            content = message.content
        }
        if (content == null){
            return getStringById(R.string.text_chat_message_not_support_tips)
        }
        return content
    }

    /**
     * Applies the same fallback chain as briefOfMessage, using the recent-contact entry's type,
     * attachment and content.
     */
    fun briefOfContact(contact:RecentContact):String{
        val mte = contact.getMsgType()
        var content:String? = briefByType(mte,contact.getAttachment())
        if (content == null){
            content = contact.content
        }
        if (content == null){
            return getStringById(R.string.text_chat_message_not_support_tips)
        }
        return content
    }
}
