/*
 * Gson-mapped holder for a single nullable JSON field named result.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class AppShowBadgeWithNumberBean(
    @SerializedName("result") val result: String?
)
