/*
 * Gson model carrying a user id and seat number, each nullable when missing from the JSON.
 */
package bralador

import com.google.gson.annotations.SerializedName

data class JsKickUserBean(
    @SerializedName("userId")
    private val userId:String?,
    @SerializedName("seat")
    private val seat:Int?
) {
}
