/*
 * Holds two users' avatars and a car image URL parsed from JSON. Both names are private, so only
 * this class can read them.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CpCarBean(
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("cpAvatar")
    val cpAvatar: String?,
    @SerializedName("cpCarUrl")
    val cpCarUrl: String?,
    @SerializedName("cpName")
    private val cpName: String?,
    @SerializedName("name")
    private val name: String?
):Serializable
