package com.base.common.event.eventData

import java.io.Serializable

/**
 * CP 关系变更事件
 * @param isBecomeCp true = 成为CP, false = 解除CP
 * @param userIds CP中的用户ID列表
 */
data class CpRelationChangeEvent(
    val isBecomeCp: Boolean,
    val userIds: List<String>
) : Serializable
