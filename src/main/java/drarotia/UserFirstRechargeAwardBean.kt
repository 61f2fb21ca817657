/*
 * One first-recharge reward item as Gson reads it; every field, numeric ones included, arrives as
 * a nullable string.
 */
package drarotia

import com.google.gson.annotations.SerializedName

/**
 * Callers must parse day and goldNum themselves and handle null.
 */
data class UserFirstRechargeAwardBean(
    @SerializedName(value = "day")
    val day: String?,
    @SerializedName(value = "goldNum")
    val goldNum: String?,
    @SerializedName(value = "img")
    val img: String?,
    @SerializedName(value = "itemName")
    val itemName: String?,
    @SerializedName(value = "type")
    val type: String?
)
