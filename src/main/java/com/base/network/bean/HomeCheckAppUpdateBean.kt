/*
 * Update-check response read by Gson, and every property is a nullable var that can be reassigned
 * after parsing.
 */
package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeCheckAppUpdateBean(
    @SerializedName("fileSize") var fileSize: String?,
    @SerializedName("forceUpdate") var forceUpdate: Boolean?,
    @SerializedName("latest") var latest: Boolean?,
    @SerializedName("latestVersion") var latestVersion: String?,
    @SerializedName("url") var url: String?,
    @SerializedName("remark") var remark: String?,
    @SerializedName("dayFirstOpen") var dayFirstOpen: Boolean?
) : Serializable
