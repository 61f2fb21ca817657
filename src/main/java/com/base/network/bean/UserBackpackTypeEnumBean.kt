package com.base.network.bean

/**
 * 背包类型
 */
enum class UserBackpackTypeEnumBean {
    /**
     * 空
     */
    EMPTY,

    /**
     * 综合
     */
    GENERAL
}
