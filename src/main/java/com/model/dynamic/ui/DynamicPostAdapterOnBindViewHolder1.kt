/*
 * Click action that forwards its bound post to the adapter's like handler.
 */
package com.model.dynamic.ui

import com.model.dynamic.data.DynamicPost

internal class DynamicPostAdapterOnBindViewHolder1(
    private val adapter: DynamicPostAdapter,
    private val post: DynamicPost,
) : () -> Unit {
    override fun invoke() {
        adapter.like(post)
    }
}
