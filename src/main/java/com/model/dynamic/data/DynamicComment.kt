package com.model.dynamic.data

/** 动态评论。 */
data class DynamicComment(
    val id: String,
    val author: DynamicUser,
    val text: String,
    val createdAt: Long
)
