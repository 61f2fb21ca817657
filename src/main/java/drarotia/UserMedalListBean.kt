/*
 * Gson-mapped medal list whose count property just returns the nullable total string.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserMedalListBean(
    @SerializedName("list")
    val list: List<String>?,
    @SerializedName("total")
    val total: String?
) {
    val count get() = total
}
