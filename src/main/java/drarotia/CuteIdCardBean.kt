/*
 * Gson maps a JSON object's keys of the same names onto these nullable fields.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Not a data class: instances compare by reference.
 */
class CuteIdCardBean(
    @SerializedName("userId") val userId: String?,
    @SerializedName("cuteId") val cuteId: String?,
    @SerializedName("levelResource") val levelResource: String? = null,
    @SerializedName("cuteIdCardId") val cuteIdCardId: String?,
    @SerializedName("expireTime") val expireTime: String?, // 过期时间
)
