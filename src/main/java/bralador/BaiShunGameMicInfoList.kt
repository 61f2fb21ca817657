/*
 * Gson model for a seats payload, a nullable list of entries that each carry a user id, seat
 * number and prepare status. The fields are private, so seat number and user id are read through
 * accessor methods.
 */
package bralador

import com.google.gson.annotations.SerializedName

data class BaiShunGameMicInfoList(
    @SerializedName("seats")
    private val seats:List<GameMicInfoBean>?
) {
    fun seatList():List<GameMicInfoBean>?{
        return seats
    }
    data class GameMicInfoBean (
        @SerializedName("userId")
        private val userId:String?,
        @SerializedName("seat")
        private val seat:Int?,
        @SerializedName("prepareStatus")
        private val prepareStatus:Int?
    ){
        fun seatNumber():Int?{
            return seat
        }
        fun userIdText():String?{
            return userId
        }
    }
}
