package com.base.common.event.eventData

import java.io.Serializable

import cymerio.ChargeBean

/**
 * 充值状态事件
 */
data class PayStateEvent(
    /**
     * 充值状态，可为null
     */
    val chargeBean: ChargeBean?
) : Serializable
