package model

import com.google.gson.annotations.SerializedName

/**
 * A level-up notice to show: the charm or wealth level reached (type, level) and its picture or
 * SVGA animation (imageUrl, fileName).
 */
data class UpgradeBean(
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("fileName") val fileName: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("level") val level: String? = null
)
