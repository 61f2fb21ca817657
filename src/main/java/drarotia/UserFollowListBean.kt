package drarotia

import com.google.gson.annotations.SerializedName

data class UserFollowListBean(
    @SerializedName("hasNext")
    var hasNext: Boolean?,
    @SerializedName("list")
    var list: List<UserFollowListBean.FollowUserBean>?
) {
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
        var vipLevel: String?
    ) {
        /**
         * Matches are exact and case-sensitive. A null or unrecognised relationStatus makes all
         * three checks false, and MUTUAL_FOLLOW does not count as isFollow.
         */
        fun isUnFollow(): Boolean = relationStatus == "UN_FOLLOW"

        fun isFollow(): Boolean = relationStatus == "FOLLOW"

        fun isMutualFollow(): Boolean = relationStatus == "MUTUAL_FOLLOW"
    }


}
