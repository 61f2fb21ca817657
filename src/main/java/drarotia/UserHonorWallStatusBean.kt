package drarotia

import com.google.gson.annotations.SerializedName

/**
 *  data class {
 *     "isOpen": "string"
 *     }
 */
data class UserHonorWallStatusBean(
    @SerializedName("isOpen")
    var isOpen: String? = null
)
