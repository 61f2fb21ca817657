/*
 * Gson-mapped serializable holder of a nullable country string map and nullable domain.
 */
package com.base.common.utils.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SwitchDomainAssign(
    @SerializedName("country") val country: Map<String,String>?,
    @SerializedName("domain") val domain: String?
): Serializable
