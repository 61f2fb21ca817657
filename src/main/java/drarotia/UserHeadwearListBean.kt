/*
 * A page of user headwear strings; count returns the String total unchanged.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserHeadwearListBean(
    @SerializedName("list")
    val list: List<String>?,
    @SerializedName("total")
    val total: String?
) {
    val count get() = total
}
