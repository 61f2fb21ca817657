/*
 * One user's avatar, name, mysticState, vipLevel, id and value, read by Gson from matching JSON
 * keys; all fields are mutable nullable strings.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PKUserBean(
    @SerializedName("avatar")
    var avatar: String?,
    @SerializedName("mysticState")
    var mysticState: String?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("vipLevel")
    var vipLevel: String?,
    @SerializedName("userId")
    var userId: String?,
    @SerializedName("value")
    var value: String?
): Serializable
