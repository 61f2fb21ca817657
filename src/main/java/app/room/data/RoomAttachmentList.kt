package app.room.data

/**
 * The room pushes carried by one IM custom message, in the order they were sent.
 */
class RoomAttachmentList {
    val attachments = ArrayList<BasePush<*>>()
}
