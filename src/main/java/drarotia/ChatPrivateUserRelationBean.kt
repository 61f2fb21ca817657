/*
 * Gson fills this with the block, follow and send-permission flags between the current user and a
 * private-chat partner. Every flag is a nullable Boolean, so a field missing from the JSON reads
 * as null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class ChatPrivateUserRelationBean(
    /**
     * 对方是否已经拉黑自己
     */
    @SerializedName("block")
    val block: Boolean?,
    /**
     * 自己是否拉黑对方
     */
    @SerializedName("beBlock")
    val beBlock: Boolean?,

    /**
     * 对方是否关注了自己
     */
    @SerializedName("followingMe")
    val followingMe: Boolean?,

    /**
     * 是否可发起聊天
     */
    @SerializedName("canSend")
    val canSend: Boolean?,

    @SerializedName("toast")
    val toast: String,

    @SerializedName("minWealthLevel")
    private val minWealthLevel: Int?,
    @SerializedName("onlyFollowingMessage")
    val onlyFollowingMessage: Boolean?
) {
}
