package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Price stays a string exactly as sent, so any numeric use needs parsing by the caller.
 */
data class CpProposeTokenBean(
    @SerializedName(value = "defaultStatus")
    private var defaultStatus: String?,
    @SerializedName(value = "exValue")
    var exValue: String?,
    @SerializedName(value = "id")
    var id: String?,
    @SerializedName(value = "imageUrl")
    var imageUrl: String?,
    @SerializedName(value = "price")
    var price: String?,
) {
    // The token's picture and the intimacy it brings, as the token list shows them.
    val iconUrl get() = imageUrl
    val intimacy get() = exValue
}
