package com.base.common.utils.domain

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 域名切换
 */
data class DomainSwitchBean(
    @SerializedName("assign")
    val assign: SwitchDomainAssign?,
    @SerializedName("auto")
    val auto: SwitchDomainAuto?,
    @SerializedName("method")
    val method: String?,
    @SerializedName("user")
    val user: SwitchDomainUser?
) : Serializable
