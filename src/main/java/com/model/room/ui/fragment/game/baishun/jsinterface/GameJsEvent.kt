package com.model.room.ui.fragment.game.baishun.jsinterface

import com.google.gson.annotations.SerializedName

/** Messages about the player's seat that the room sends to the game page. */
object GameJsEvent {

    /** The player took (seated) or left the game seat at seatIndex. */
    class SeatEvent(userId: String, seatIndex: Int, seated: Boolean) :
        JsMessage<SeatParams>(type = 1, params = SeatParams(userId, seatIndex, if (seated) 1 else 0))

    class SeatParams(
        @SerializedName("userId") val userId: String,
        @SerializedName("seat") val seat: Int,
        @SerializedName("status") val status: Int,
    )
}
