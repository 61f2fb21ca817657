/*
 * Holds one user's charm entry as Gson maps it: each field is a nullable String, null when its key
 * is absent, and value stays text rather than a number.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RoomCharmUserBean(@SerializedName("avatar") val avatar: String?,
                             @SerializedName("mysticState") val mysticState: String?,
                             @SerializedName("name") val name: String?,
                             @SerializedName("userId") val userId: String?,
                             @SerializedName("value") val value: String?) : Serializable
