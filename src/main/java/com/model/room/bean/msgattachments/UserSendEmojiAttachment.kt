/*
 * Models an emoji message sent by a user, whose type code depends on whether the payload is a
 * random-number emoji. The bean hides its URL, type and result fields, exposing them only through
 * isRandomNum and getEmojiGame, which builds one EmojiGame from them and caches it.
 */
package com.model.room.bean.msgattachments

import app.room.data.RoomAttachment as BaseCustomAttachment
import com.base.network.bean.RoomInfoBean
import com.google.gson.annotations.SerializedName
import com.model.room.widgets.emojigame.EmojiGame
import java.io.Serializable

class UserSendEmojiAttachment : BaseCustomAttachment<UserSendEmojiAttachment.UserSendEmojiBean?>(),
    Serializable {
    override fun getType(): Int {
        // A null payload or any non-random emoji reports 21.
        return if (data?.isRandomNum() == true)
            22 //送出随机数
        else
            21      //送出表情
    }

    // The emoji a seat shows, as the seat screens name it.
    typealias EmojiInfo = UserSendEmojiBean
    /**
     * Another name for the same bean, interchangeable with EmojiInfo.
     */
    typealias EmojiContent = UserSendEmojiBean

    data class UserSendEmojiBean(
        @SerializedName("emojiUrl")
        private val emojiUrl: String?, //表情 URL
        @SerializedName("emojiResourceType")
        val emojiResourceType: String?, //资源类型
        @SerializedName("userId")
        val userId: String?,
        @SerializedName("emojiType")
        private val emojiType: String?,//emoji 类型：RANDOM_NUM：随机数
        @SerializedName("randomResultResourceUrl")
        private val randomResultResourceUrl: String?,
        @SerializedName("user")
        val user: RoomInfoBean.User?,
    ) {

        /**
         * Cache for getEmojiGame; it is declared in the body, so it is left out of the data
         * class's equals, hashCode and copy.
         */
        @JvmField
        var emojiGame: EmojiGame? = null
        fun isRandomNum(): Boolean {
            return emojiType == "RANDOM_NUM"
        }

        /**
         * The first call builds the game from the six fields plus false and stores it, and later
         * calls return that instance; the local copy lets the nullable var be returned as
         * non-null.
         */
        fun getEmojiGame(): EmojiGame {
            var emojiGame1 = emojiGame
            if (emojiGame1 == null) {
                emojiGame1 = EmojiGame(
                    emojiUrl,
                    emojiResourceType,
                    userId,
                    emojiType,
                    randomResultResourceUrl,
                    user,
                    false
                )
                emojiGame = emojiGame1
            }
            return emojiGame1
        }

    }
}
