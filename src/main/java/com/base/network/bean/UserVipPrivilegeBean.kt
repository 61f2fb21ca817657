package com.base.network.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * hasPrivilege is kept as a String, so callers compare its text rather than a Boolean.
 */
data class UserVipPrivilegeBean(
    @SerializedName("enableUrl")  val enableUrl: String?,
    @SerializedName("hasPrivilege") val hasPrivilege: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("unableUrl") val unableUrl: String?
) : Serializable {
    // The privilege grid's names: "YES" when held, and the lit and grey icons.
    val status get() = hasPrivilege
    val lightIcon get() = enableUrl
    val grayIcon get() = unableUrl
}
