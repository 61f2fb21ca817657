package com.model.room.widgets.emojigame

import com.base.network.bean.RoomInfoBean

/**
 * An emoji sent in the room; a RANDOM_NUM emoji also carries the resource of its result.
 */
class EmojiGame(
    val emojiUrl: String?,
    val emojiResourceType: String?,
    val userId: String?,
    val emojiType: String?,
    val randomResultResourceUrl: String?,
    val user: RoomInfoBean.User?,
    var randomResultShown: Boolean,
) {
    // The chat rows read the image and the result flag under these names.
    val emojiImageUrl: String? get() = emojiUrl
    var shown: Boolean
        get() = randomResultShown
        set(value) { randomResultShown = value }
}
