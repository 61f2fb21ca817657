/*
 * Gson fills the token segment list from JSON; it is null when absent.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class RoomUpMicBean(
    @SerializedName("rtcTokenSegList")
    var rtcTokenSegList: List<String>?
) {
}
