/*
 * Holds a name and url pair mapped by Gson, and is Serializable so it can be passed along.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserIdentificationBean(
    @SerializedName("name")
    val name: String?,
    @SerializedName("url")
    val url: String?
) : Serializable
