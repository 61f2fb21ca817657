/*
 * Models one page of notifications as Gson parses it: a nullable list of items and a flag for
 * further pages, read from either the hasMore or the hasNext key. Each item implements the adapter
 * library's multi-item interface. Its itemType maps the server's numeric type, the user count and
 * whether an image is present onto a view-type constant in the companion object. The translation
 * fields are var, so the translated text and display state can be set after parsing; they take
 * part in equals and hashCode, so a changed item no longer equals its former copy.
 */
package drarotia

import com.chad.library.adapter.base.entity.MultiItemEntity as MultiTypeItem
import com.base.network.bean.UserInfoBean
import com.base.network.utils.NetworkConstants
import com.google.gson.annotations.SerializedName

/**
 * 通知列表实体类
 */
class UserNotificationListBean(
    @SerializedName("list")
    val list: List<NotificationListBean>?,
    @SerializedName(value = "hasMore", alternate = ["hasNext"])
    val hasMore: Boolean?
) {
    /**
     * Uses List equality, so two pages are equal only when their items match one by one in order,
     * each compared with NotificationListBean.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserNotificationListBean) return false

        if (list != other.list) return false
        if (hasMore != other.hasMore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = list?.hashCode() ?: 0
        result = 31 * result + (hasMore?.hashCode() ?: 0)
        return result
    }

    /**
     * These are the view-type codes that itemType returns, and they differ from the server's type
     * numbers: server type 1 maps to 1, but server type 3 maps to 6.
     */
    companion object {
        // 系统文字消息
        const val ITEM_TYPE_SYSTEM_TEXT = 1

        // 1人图片消息
        const val ITEM_TYPE_ONE_USER_IMAGE = 2

        // 1人文字消息
        const val ITEM_TYPE_ONE_USER_TEXT = 3

        // 多人图片
        const val ITEM_TYPE_MULTI_USER_IMAGE = 4

        // 多人文字
        const val ITEM_TYPE_MULTI_USER_TEXT = 5

        /**
         * itemType returns this for server type 3.
         */
        const val ITEM_TYPE_RESERVED_6 = 6

        /**
         * itemType returns this for server type 6 and for any other or null type.
         */
        const val ITEM_TYPE_DEFAULT = 7

        const val ITEM_TYPE_RESERVED_8 = 8

        const val ITEM_TYPE_RESERVED_9 = 9

        const val ITEM_TYPE_RESERVED_10 = 10

        const val ITEM_TYPE_RESERVED_11 = 11
    }

    override fun toString(): String {
        return "UserNotificationListBean(list=$list, hasMore=$hasMore)"
    }

    /**
     * 通知列表元素
     */
    class NotificationListBean(
        @SerializedName("id")
        private val id: String?,
        @SerializedName("userId")
        private val userId: String?,
        @SerializedName("relId")
        private val relId: String?,
        @SerializedName("relUserId")
        private val relUserId: String?,
        @SerializedName("content")
        val content: String?,
        @SerializedName("type")
        val type: Int?,
        @SerializedName("updatedAt")
        val updatedAt: String?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("postContent")
        val postContent: String?,
        @SerializedName("users")
        val users: List<UserInfoBean>?,
        @SerializedName("guildId")
        private val guildId: String?,
        @SerializedName("tranContent")
        var tranContent: String?,
        @SerializedName("translateStatus")
        var translateStatus: Int = 0,
        @SerializedName("isShowTranslateText")
        var isShowTranslateText: Boolean = false
    ) : MultiTypeItem {
        /**
         * Covers all fourteen fields, including the translation state, so toggling
         * isShowTranslateText makes an item unequal to its earlier copy.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NotificationListBean) return false

            if (id != other.id) return false
            if (userId != other.userId) return false
            if (relId != other.relId) return false
            if (relUserId != other.relUserId) return false
            if (content != other.content) return false
            if (type != other.type) return false
            if (updatedAt != other.updatedAt) return false
            if (image != other.image) return false
            if (postContent != other.postContent) return false
            if (users != other.users) return false
            if (guildId != other.guildId) return false
            if (tranContent != other.tranContent) return false
            if (translateStatus != other.translateStatus) return false
            if (isShowTranslateText != other.isShowTranslateText) return false

            return true
        }

        /**
         * translateStatus adds its value directly and the Boolean adds 1 or 0; type adds its
         * value, or 0 when it is null.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (userId?.hashCode() ?: 0)
            result = 31 * result + (relId?.hashCode() ?: 0)
            result = 31 * result + (relUserId?.hashCode() ?: 0)
            result = 31 * result + (content?.hashCode() ?: 0)
            result = 31 * result + (type ?: 0)
            result = 31 * result + (updatedAt?.hashCode() ?: 0)
            result = 31 * result + (image?.hashCode() ?: 0)
            result = 31 * result + (postContent?.hashCode() ?: 0)
            result = 31 * result + (users?.hashCode() ?: 0)
            result = 31 * result + (guildId?.hashCode() ?: 0)
            result = 31 * result + (tranContent?.hashCode() ?: 0)
            result = 31 * result + translateStatus
            result = 31 * result + (if (isShowTranslateText) 1 else 0)
            return result
        }

        /**
         * Computed on each read from type, users and image; nothing is cached.
         */
        override val itemType: Int get() {
            return when (type) {
                1 -> {
                    // 系统文字消息
                    ITEM_TYPE_SYSTEM_TEXT
                }

                // Server type 3 maps to view type 6 whatever the users or image hold.
                3 -> {
                    ITEM_TYPE_RESERVED_6
                }

                // For these three server types, the view type depends only on users and image, not
                // on which of 2, 4 or 5 arrived.
                2, 4, 5 -> {
                    // 按用户数和是否带图片区分条目类型
                    val userCount = users?.size ?: 0
                    // A null users list counts as 0 users. 0 or 1 users gives a single-user layout
                    // and 2 or more gives a multi-user one. Example: type 4 with three users and
                    // an image that passes isNotNullOrEmpty gives ITEM_TYPE_MULTI_USER_IMAGE (4);
                    // type 2 with no users and no image gives ITEM_TYPE_ONE_USER_TEXT (3).
                    if (userCount < 2) {
                        // 1人
                        if (NetworkConstants.isNotNullOrEmpty(image)) {
                            // 图片
                            ITEM_TYPE_ONE_USER_IMAGE
                        } else {
                            // 文字
                            ITEM_TYPE_ONE_USER_TEXT
                        }
                    } else {
                        // 多人
                        if (NetworkConstants.isNotNullOrEmpty(image)) {
                            // 图片
                            ITEM_TYPE_MULTI_USER_IMAGE
                        } else {
                            // 文字
                            ITEM_TYPE_MULTI_USER_TEXT
                        }
                    }
                }

                // Gives the same result as the else branch, which also catches a null type.
                6 -> {
                    ITEM_TYPE_DEFAULT
                }

                else -> ITEM_TYPE_DEFAULT
            }
        }

        /**
         * Like equals, it includes the private ids and the translation state.
         */
        override fun toString(): String {
            return "NotificationListBean(id=$id, userId=$userId, relId=$relId, relUserId=$relUserId, " +
                    "content=$content, type=$type, updatedAt=$updatedAt, image=$image, " +
                    "postContent=$postContent, users=$users, guildId=$guildId, tranContent=$tranContent, " +
                    "translateStatus=$translateStatus, isShowTranslateText=$isShowTranslateText)"
        }
    }
}
