/*
 * Gson-mapped banner data: isOn reads the status field to decide whether the banner is enabled,
 * and the nested box info carries the current level and points, the next level and points, and
 * display text. Every field is nullable.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class GiftValentineBannerBean(
    @SerializedName("content")
    val content: String?,
    @SerializedName("hasCp")
    val hasCp: Boolean?,
    @SerializedName("loverDayCurBoxInfoVO")
    val loverDayCurBoxInfoVO: LoverDayCurBoxInfoVO?,
    @SerializedName("status")
    val status: String?, // ON when the banner is enabled
    @SerializedName("h5Url")
    val h5Url: String?
) {
    /**
     * This is an exact, case-sensitive match, so a null status or any other value, such as "on",
     * yields false.
     */
    fun isOn(): Boolean {
        return status == "ON"
    }

    data class LoverDayCurBoxInfoVO(
        @SerializedName("curLevel")
        val curLevel: Int?,
        @SerializedName("curPoint")
        val curPoint: Int?,
        @SerializedName("nextLevel")
        val nextLevel: String?,
        @SerializedName("nextPoint")
        val nextPoint: Int?,
        @SerializedName("contentShow")
        val contentShow: String?
    )
}
