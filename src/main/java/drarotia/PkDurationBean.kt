package drarotia

import com.google.gson.annotations.SerializedName

/**
 * All fields may be null, and isChoose is mutable so selection can change.
 */
data class PkDurationBean(@SerializedName("value")
                     val value: String?,
                     @SerializedName("isChoose")
                     var isChoose: Boolean?,
                     @SerializedName("key")
                     val key: String?) {
    /** The duration in minutes, as the PK time list shows it. */
    val minutes get() = value
}
