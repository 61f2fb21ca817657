package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so Gson uses the no-arg constructor and missing keys stay null.
 */
data class UserExtendResourcesBean(
    @SerializedName("screenUrl")
    var screenUrl: String? = null,
    @SerializedName("screenType")
    var screenType: String? = null,
    @SerializedName("cardBgColorUrl")
    private var cardBgColorUrl: String? = null,
    @SerializedName("animalHeadUrl")
    var animalHeadUrl: String? = null,
    @SerializedName("cardBgColorValue")
    var cardBgColorValue: String? = null)
: Serializable {
    // The profile card's overlay colour, background animation and screen picture, under the names
    // its preview reads.
    val frameColor get() = cardBgColorValue
    val svgaUrl get() = cardBgColorUrl
    val resourceUrl get() = screenUrl
}
