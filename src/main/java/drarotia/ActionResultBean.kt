/*
 * Gson-mapped action result; isYes is true only when result is exactly YES.
 */
package drarotia

import com.google.gson.annotations.SerializedName

class ActionResultBean(
    @SerializedName("id") val id: String?,
    @SerializedName("result") private val result: String?
) {
    fun isYes(): Boolean {
        return "YES" == result
    }
}
