/*
 * Gson-mapped holder for one nullable, mutable result string.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserCheckNoCpBean(
    @SerializedName("result")
    var result: String?
)
