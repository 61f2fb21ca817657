/*
 * Describes one wearable effect item, with its resource, thumbnail and screen URLs and card
 * background values, deserialized by Gson from same-named JSON keys. The var properties can be
 * reassigned after parsing, while the val ones stay fixed.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Only hasUsing, a string rather than a boolean, and cardBgColorValue are declared non-null; the
 * five var properties with null defaults may be left out when constructing from Kotlin.
 */
data class UserWearStatusItemBean(
    @SerializedName("effectName")
    val effectName: String?,
    @SerializedName("effectType")
    val effectType: String?,
    @SerializedName("resourceUrl")
    val resourceUrl: String?,
    @SerializedName("resourceType")
    val resourceType: String?,
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String?,
    @SerializedName("hasUsing")
    val hasUsing: String,
    @SerializedName("screenUrl")
    var screenUrl: String? = null,
    @SerializedName("cardBgColorUrl")
    var cardBgColorUrl: String? = null,
    @SerializedName("animalHeadUrl")
    var animalHeadUrl: String? = null,
    @SerializedName("screenType")
    var screenType: String? = null,
    @SerializedName("cuteId")
    var cuteId: String? = null,
    @SerializedName("cardBgColorValue")
    var cardBgColorValue: String,
    @SerializedName("customized")
    var customized: Boolean?,
)
