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
    ) {
        /** The country's two-letter code, which the filter sends and its flag is named by. */
        val name get() = iso2Code
    }

    // The region under the names the room filter's screens read it by.
    val name get() = tagName
    val code get() = tagId
    val countries get() = countryList
    val children get() = countryList

    var isSelected: Boolean?
        get() = isSelect
        set(value) {
            isSelect = value
        }

    typealias Child = CountryResponse
    typealias Country = CountryResponse
}
