package drarotia

import com.google.gson.annotations.SerializedName

/**
 * isReceived is kept as a raw string rather than a Boolean.
 */
data class GiftLuckBagCheckBean(

    @SerializedName("isReceived")
    val isReceived: String?
)
