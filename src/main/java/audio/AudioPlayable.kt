package audio

import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import prirelix.ImMsgInfo

/** A voice message as the player sees it: its file and its length. */
class AudioPlayable(val message: ImMsgInfo) : Playable {
    private val attachment get() = message.imMessage.attachment as? AudioAttachment

    val path: String? get() = attachment?.path

    override fun duration(): Long = attachment?.duration ?: 0L
}
