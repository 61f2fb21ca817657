package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so a partial country entry still deserializes.
 */
data class UserSelectCountryBean(
    @SerializedName("id") val id: String?, @SerializedName("enName") val enName: String?,
    @SerializedName("nativeName") val nativeName: String?, @SerializedName("iso2Code") val iso2Code: String?,
    @SerializedName("iso3Code") val iso3Code: String?
) : Serializable {
    // The two-letter code and English name, as the profile setup shows the region.
    val countryCode get() = iso2Code
    val code get() = iso2Code
    val name get() = enName
    // The flag the country list shows is named by the two-letter code.
    val icon get() = iso2Code
}
