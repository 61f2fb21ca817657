/*
 * Gson-mapped body holding a device's id, brand and model with a sign string and a Long timestamp;
 * every field is nullable.
 */
package drarotia

import com.google.gson.annotations.SerializedName

data class UserDeviceLoginBodyBean(
    @SerializedName("deviceId")
    val deviceId: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("model")
    val model: String?,
    @SerializedName("sign")
    val sign: String?,
    @SerializedName("timestamp")
    val timestamp: Long?
)
