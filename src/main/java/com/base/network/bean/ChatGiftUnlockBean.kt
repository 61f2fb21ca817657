/*
 * Describes one unlockable chat gift parsed from JSON. Its Kotlin names follow the JSON keys,
 * except that price is mapped.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ChatGiftUnlockBean(
    @SerializedName("icon")
    var icon:String?,
    @SerializedName("id")
    var id:String?,
    @SerializedName("name")
    private var name:String?,
    @SerializedName("value")
    var price:String?,
): Serializable {

}
