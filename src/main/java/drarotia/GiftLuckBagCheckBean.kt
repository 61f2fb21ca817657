package drarotia

import com.google.gson.annotations.SerializedName

/**
 * isReceived is kept as a raw string rather than a Boolean.
 */
data class GiftLuckBagCheckBean(

    @SerializedName("isReceived")
    val isReceived: String?
) {
    /** The check's answer as the lucky-bag list reads it: "YES" once this user has taken the bag. */
    val status get() = isReceived
}
