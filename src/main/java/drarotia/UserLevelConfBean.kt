/*
 * Holds one level configuration entry as Gson reads it, with every field, including the minLevel
 * and maxLevel bounds, kept as a nullable string that callers must parse themselves.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserLevelConfBean(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("levelDesc")
    val levelDesc: String?,
    @SerializedName("maxLevel")
    val maxLevel: String?,
    @SerializedName("minLevel")
    val minLevel: String?,
    @SerializedName("parentPkgId")
    val parentPkgId: String?,
    @SerializedName("pkgId")
    val pkgId: String?,
    @SerializedName("type")
    val type: String?
)
