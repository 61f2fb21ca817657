package com.model.dynamic.data

/**
 * Loading starts as true, so a fresh state shows loading before any posts arrive.
 */
data class DynamicState(
    val posts: List<DynamicPost> = emptyList(),
    val loading: Boolean = true,
    val error: Boolean = false,
)
