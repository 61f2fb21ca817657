/*
 * Gson-mapped pair of nullable seat indexes, currentSeatIndex and preSeatIndex.
 */
package dorvirix

import com.google.gson.annotations.SerializedName

data class SudGamePlayerChangeSeatBean(
    @SerializedName("currentSeatIndex") var currentSeatIndex: Int?,
    @SerializedName("preSeatIndex") var preSeatIndex: Int?
)
