/*
 * Holds one room user's profile, level images and room fields as Gson maps them from JSON keys.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Most fields are mutable and nullable, and vipLevel, age and inRoom arrive as strings. Not every
 * parameter has a default, so there is no no-argument constructor and Gson creates the object
 * without calling the constructor. As a result, isBeautyId and levelResource become null, not
 * their declared defaults, when their keys are missing.
 */
data class RoomUserBean(
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("charmLevelPicUrl")
    var charmLevelPicUrl: String?,
    @SerializedName("gender")
    var gender: String?,
    @SerializedName("inRoom")
    var inRoom: String?,
    @SerializedName("nickname")
    var nickname: String?,
    @SerializedName("roomCover")
    var roomCover: String?,
    @SerializedName("roomId")
    var roomId: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("vipCoverUrl")
    var vipCoverUrl: String?,
    @SerializedName("vipLevel")
    var vipLevel: String?,
    @SerializedName("vipLevelUrl")
    var vipLevelUrl: String?,
    @SerializedName("wealthLevelPicUrl")
    var wealthLevelPicUrl: String?,
    @SerializedName("region")
    var region: String?,
    @SerializedName("isBeautyId")
    val isBeautyId: Boolean? = false,
    @SerializedName("cuteId")
    val cuteId: String?,
    @SerializedName("levelResource")
    val levelResource: String? = null,
    @SerializedName("age")
    val age: String?
)
