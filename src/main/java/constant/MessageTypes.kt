package constant

/** View types of the IM message types the chat list draws itself (MsgTypeEnum values). */
object MessageTypes {
    const val IM_MESSAGE_TYPE_TEXT = 0
    const val IM_MESSAGE_TYPE_IMAGE = 1
    const val IM_MESSAGE_TYPE_AUDIO = 2
}
