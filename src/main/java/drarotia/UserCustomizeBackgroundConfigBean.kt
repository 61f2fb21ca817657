/*
 * Holds the custom background settings Gson reads from JSON. Every field defaults to null, so an
 * absent key stays null.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserCustomizeBackgroundConfigBean(
    @SerializedName("open")
    val open: Boolean? = null,
    @SerializedName("countLimit")
    val countLimit: String? = null,
    @SerializedName("costGoldNum")
    val costGoldNum: Long? = null,
    @SerializedName("validDays")
    val validDays: Int? = null,
    @SerializedName("coinCost")
    val coinCost: String? = null
)
