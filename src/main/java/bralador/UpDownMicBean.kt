/*
 * Gson model for a mic change. An optType of 0 counts as going up the mic, while any other value
 * or a missing one does not.
 */
package bralador

import com.google.gson.annotations.SerializedName

data class UpDownMicBean(
    @SerializedName("optType")
    private val optType:Int?,
    @SerializedName("userId")
    private val userId:String?,
    @SerializedName("seat")
    private val seat:Int?
){
    fun isUpMic():Boolean{
        return optType != null && optType == 0
    }
    fun seatNumber():Int?{
        return seat
    }
}
