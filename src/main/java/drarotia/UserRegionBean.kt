package drarotia

import com.google.gson.annotations.SerializedName

/**
 * isSelect is var, so a region's selection can be toggled in place.
 */
data class UserRegionBean(
    @SerializedName("countryList")
    val countryList: List<CountryResponse>?,
    @SerializedName("tagName")
    val tagName: String?,
    @SerializedName("tagId")
    val tagId: String?,
    @SerializedName("isSelect")
    var isSelect: Boolean? = false
) {
    /**
     * Unlike the outer isSelect, this one is val, so marking a country selected needs copy().
     */
    data class CountryResponse(
        @SerializedName("enName")
        val enName: String?,
        @SerializedName("nativeName")
        val nativeName: String?,
        @SerializedName("iso2Code")
        val iso2Code: String?,
        @SerializedName("iso3Code")
        val iso3Code: String?,
        @SerializedName("languageId")
        val languageId: String?,
        @SerializedName("tagId")
        val tagId: String?,
        @SerializedName("isSelect")
        val isSelect: Boolean? = false
    )

}
