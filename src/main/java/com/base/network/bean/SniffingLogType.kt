package com.base.network.bean

/**
 * 撒网嗅探记录类型
 */
enum class SniffingLogType {
    /**
     * 未识别
     */
    LOG_UNRECOGNIZED,

    /**
     * 可疑
     */
    LOG_SUSPICIOUS,

    /**
     * 手机号
     */
    LOG_PHONE
}
