/*
 * Gson-mapped model holding a nullable string list and a string total.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserTitleListBean(
    @SerializedName("list") val list: List<String>?,

    @SerializedName("total") val total: String?

) {
}
