package model

import com.google.gson.annotations.SerializedName

/** A change in how another user relates to this one (type BE_FOLLOWED, BE_UNFOLLOWED, ...). */
data class FriendRelation(
    @SerializedName("userId") val userId: Long? = null,
    @SerializedName("type") val type: String? = null
)
