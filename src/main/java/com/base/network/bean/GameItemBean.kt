/*
 * Describes one game entry read from JSON keys of the same names. Every field is nullable, so a
 * missing key leaves null.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GameItemBean(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("code")
    private val code: String?
) : Serializable
