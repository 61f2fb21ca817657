/*
 * Type-51 message listing the users on the mic, each pairing a user id with its RTC stream id.
 */
package app.room.data

import com.google.gson.annotations.SerializedName

class RoomStreamMessage : BaseMessage<RoomStreamMessage.RoomStreamData>() {
    override val type: Int
        get() = 51

    data class RoomStreamData(
        @SerializedName("micUserList") val micUserList: List<MicUser>?,
    ) {
        /**
         * Both ids are nullable, and so is the enclosing list.
         */
        data class MicUser(
            @SerializedName("rtcUserStreamId") val rtcUserStreamId: String?,
            @SerializedName("userId") val userId: String?,
        )
    }
}
