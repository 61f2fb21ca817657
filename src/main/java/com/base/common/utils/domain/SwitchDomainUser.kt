/*
 * Gson-mapped serializable holder pairing a nullable domain string with a nullable uid.
 */
package com.base.common.utils.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SwitchDomainUser(
    @SerializedName("domain") val domain: String?,
    @SerializedName("uid") val uid: String?
): Serializable
