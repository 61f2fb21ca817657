/*
 * Gson-mapped common system settings; every value, including the diamond-to-USD ratio, stays a
 * nullable string until callers parse it.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class SystemConfigCommonBean(
    @SerializedName("diamondConvertUsdRatio")//1钻石兑换美元的比例
    val diamondConvertUsdRatio: String?,

    @SerializedName("liveBeautyResourceUrl")
    val liveBeautyResourceUrl: String?,

    @SerializedName("liveBeautyVersion")
    val liveBeautyVersion: String?,
)
