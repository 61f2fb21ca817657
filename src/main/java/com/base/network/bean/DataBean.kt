/*
 * Wraps one payInfo string from JSON, which is private with no accessor.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataBean(
    @SerializedName("payInfo")
    private val payInfo: String
):Serializable
