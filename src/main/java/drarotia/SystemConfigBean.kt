/*
 * Holds configuration fields that Gson fills from JSON by their serialized names, plus a nested
 * VIP block whose name-color map is turned into color lists on request. giftJson is only a
 * read-only view of configValue, so it returns whatever configValue holds.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class SystemConfigBean(
    @SerializedName("ossUrlPrefix")
    var ossUrlPrefix: String?,
    @SerializedName("giftInfoStr")
    var giftInfoStr: String?,
    @SerializedName("wsTimeout")
    var  wsTimeout : Int?
,   @SerializedName("vipInfoVO")
    val vipInfoVO: VipInfoBean?,
    @SerializedName("h5VipExplanatory")
    val h5VipExplanatory: String?,
    @SerializedName("showGame")
    val showGame: String?,
    @SerializedName("configValue")
    val configValue: String? = null,
    ) {
    // The gift JSON, sent encrypted in configValue.
    val giftJson get() = configValue

    data class VipInfoBean(
        @SerializedName("soundWaveColorMap")
        val soundWaveColorMap: Map<String, String>?,
        @SerializedName("nameColorGradientMap")
        val nameColorGradientMap: Map<String, String>?,
    ){
        // Comma-separated gradient colors configured for the given VIP id
        fun getNameColors(vipId: String?) : List<String>?{
            // Returns null rather than an empty list when the id or the map is null or empty, so
            // callers must null-check the result.
            if (vipId.isNullOrEmpty() || nameColorGradientMap.isNullOrEmpty()) return null
            val colors = nameColorGradientMap[vipId]
            // Splits without trimming, so "#FFAA00,#FF0000" gives two entries, "#FFAA00, #FF0000"
            // keeps a leading space on the second, and a missing or empty entry gives null.
            return if (colors.isNullOrEmpty()) null else colors.split(",")
        }
    }
}
