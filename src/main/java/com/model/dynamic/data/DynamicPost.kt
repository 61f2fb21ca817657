/*
 * A feed post with author, text, images and creation time; liked, baseLikes and comments default
 * to false, zero and empty.
 */
package com.model.dynamic.data

data class DynamicPost(
    val id: String,
    val author: DynamicAuthor,
    val text: String,
    val images: List<String>,
    val createdAt: Long,
    val liked: Boolean = false,
    val baseLikes: Int = 0,
    val comments: List<DynamicComment> = emptyList(),
)
