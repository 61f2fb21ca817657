/*
 * Gson-mapped serializable holder of a nullable list of domain strings.
 */
package com.base.common.utils.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SwitchDomainAuto(
    @SerializedName("domains") val domains: List<String>?
): Serializable
