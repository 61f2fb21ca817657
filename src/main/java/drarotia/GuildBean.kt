package drarotia

import com.google.gson.annotations.SerializedName

/**
 * A gold-agent (guild) room shown as a banner in the home recommend list.
 */
data class GuildBean(
    @SerializedName("roomId") val roomId: String? = null,
    @SerializedName("banner") val banner: String? = null
)
