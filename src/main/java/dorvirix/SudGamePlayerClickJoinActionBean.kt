/*
 * Gson-mapped seat index; Kotlin callers that omit it get -1.
 */
package dorvirix

import com.google.gson.annotations.SerializedName

data class SudGamePlayerClickJoinActionBean (
    @SerializedName("seatIndex") val seatIndex: Int = -1
)
