/*
 * Models one page of a follow list read by Gson, where hasNext tells whether another page follows
 * and each entry's relationStatus string drives the boolean relation checks.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserFollowListBean(
    @SerializedName("hasNext")
    var hasNext: Boolean?,
    @SerializedName("list")
    var list: List<UserFollowListBean.FollowUserBean>?
) {
    /**
     * Every field is nullable, so an absent JSON key leaves null.
     */
    data class FollowUserBean(
        @SerializedName("avatar")
        var avatar: String?,
        @SerializedName("newRelation")
        var newRelation: String?,
        @SerializedName("nickname")
        var nickname: String?,
        @SerializedName("relationStatus")
        var relationStatus: String?,
        @SerializedName("userId")
        var userId: String?,
        @SerializedName("vipLevel")
        var vipLevel: String?,
        // 1 while the user is online.
        @SerializedName("active")
        var active: Int? = null
    ) {
        /**
         * Each check is an exact, case-sensitive match, so a null or unknown status makes all
         * three false, while MUTUAL_FOLLOW makes only isMutual true.
         */
        val isUnFollow: Boolean get() = relationStatus == "UN_FOLLOW"

        val isFollow: Boolean get() = relationStatus == "FOLLOW"

        val isMutual: Boolean get() = relationStatus == "MUTUAL_FOLLOW"

        /** YES for a relation that is new since the list was last seen. */
        val followStatus get() = newRelation
    }

    /**
     * Mirrors hasNext, so it is null when that key is absent.
     */
    val hasMore get() = hasNext

    /**
     * A second name for FollowUserBean, not a separate type.
     */
    typealias UserItem = FollowUserBean


}
