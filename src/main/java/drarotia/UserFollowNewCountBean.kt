package drarotia

import com.google.gson.annotations.SerializedName

/**
 * 最新的更新的数量
 */
data class UserFollowNewCountBean(
    @SerializedName("newFollowerCount")//新关注我的用户数
    var newFollowerCount: Int?,
    @SerializedName("newFollowingCount")//更新已关注用户的个数
    var newFollowingCount: Int?,
    @SerializedName("newFriendCount")//互相关注的个数（好友）
    var newFriendCount: Int?,
)
