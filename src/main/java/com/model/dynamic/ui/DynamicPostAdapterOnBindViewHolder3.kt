/*
 * Click action that forwards its bound post to the adapter's more-options handler.
 */
package com.model.dynamic.ui

import com.model.dynamic.data.DynamicPost

internal class DynamicPostAdapterOnBindViewHolder3(
    private val adapter: DynamicPostAdapter,
    private val post: DynamicPost,
) : () -> Unit {
    override fun invoke() {
        adapter.onMoreClick(post)
    }
}
