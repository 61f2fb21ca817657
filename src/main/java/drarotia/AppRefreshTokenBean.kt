/*
 * Gson-mapped holder for a nullable list of RTC token segment strings.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class AppRefreshTokenBean(
    @SerializedName("rtcTokenSegList")
    val rtcTokenSegList: List<String>?
)
