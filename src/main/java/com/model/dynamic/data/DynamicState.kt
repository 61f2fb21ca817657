package com.model.dynamic.data

/**
 * A loaded list unless told otherwise: the repository marks the loading and failed states itself.
 */
data class DynamicState(
    val posts: List<DynamicPost> = emptyList(),
    val loading: Boolean = false,
    val error: Boolean = false,
)
