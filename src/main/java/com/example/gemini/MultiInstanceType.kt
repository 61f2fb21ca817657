/*
 * Enumerates three instance modes: unknown, single-instance and multi-instance.
 */
package com.example.gemini

/**
 * 多实例类型
 */
enum class MultiInstanceType {
    UNKNOWN,
    SINGLE_INSTANCE,
    MULTI_INSTANCE
}
