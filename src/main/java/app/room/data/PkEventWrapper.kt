package app.room.data

import com.google.gson.annotations.SerializedName

/**
 * PK state change broadcast (type 33).
 */
class PkEventWrapper : BaseMessage<PkEventWrapper.Data>() {
    override val type: Int
        get() = 33

    data class Data(
        @SerializedName("pkState") val pkState: String?,
        @SerializedName("time") val time: Long?,
        @SerializedName("pkId") val pkId: String?,
        @SerializedName("roomId") val roomId: String?,
    )

    /**
     * The PK state as the room's PK model publishes it.
     */
    data class PkStateEvent(
        val state: String?,
        val time: Long,
        val remainingTimeMill: Long,
        val totalPkTimeMill: Long?,
    )
}
