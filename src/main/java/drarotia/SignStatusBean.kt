package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Not a data class, so instances compare by identity, not by field values.
 */
class SignStatusBean(
    @SerializedName(value = "flag")
    val status: String?,
    @SerializedName(value = "signEndTime")
    val signEndTime: Long?
) {
    /** Today's check-in is still to be done (flag YES): the task dialog shows its sign page. */
    val isSigned: Boolean get() = status == "YES"
}
