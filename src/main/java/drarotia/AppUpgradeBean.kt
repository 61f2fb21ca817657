/*
 * Holds an app upgrade response's type, resource URL, resource type and level, mapped by Gson.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class AppUpgradeBean(
    @SerializedName("type")
    val type: String?,
    @SerializedName("resourceUrl")
    val resourceUrl: String?,
    @SerializedName("resourceType")
    val resourceType: String?,
    @SerializedName("level")
    val level: String?,
)
