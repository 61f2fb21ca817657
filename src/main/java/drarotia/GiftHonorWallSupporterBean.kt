/*
 * Gson-mapped supporter entry; only avatar is public, while goldNum and head stay private.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class GiftHonorWallSupporterBean(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("goldNum")
    private val goldNum: String?,
    @SerializedName("head")
    private val head: String?
)
