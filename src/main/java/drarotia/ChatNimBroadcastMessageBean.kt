/*
 * Gson-mapped broadcast message: a type tag paired with a generic, nullable payload.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class ChatNimBroadcastMessageBean<T>(
    @SerializedName("data")
    val data: T?,
    @SerializedName("type")
    val type: String?
)
