/*
 * Gson model of one page of a friend list: a hasNext flag and a list of friend entries, where both
 * the list and each element may be null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserFriendListBean(
    @SerializedName("hasNext")
    val hasNext: Boolean?,
    @SerializedName("userFriendVOList")
    val userFriendVOList: List<UserFriendVO?>?
) {

    /**
     * One friend entry; active is an Int while vipLevel is kept as a String.
     */
    data class UserFriendVO(
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("nickname")
        val nickname: String?,
        @SerializedName("active")
        val active: Int?,
        @SerializedName("vipLevel")
        val vipLevel: String?
    ) {
        override fun toString(): String {
            return "UserFriendVO(avatar=$avatar, id=$id, nickname=$nickname, active=$active, vipLevel=$vipLevel)"
        }
    }

}
