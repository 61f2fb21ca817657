/*
 * Opens DynamicImageActivity on a post's images at the tapped index, and does nothing when the
 * post has no images.
 */
package com.model.dynamic.ui

import android.content.Intent
import com.model.dynamic.data.DynamicPost

internal class DynamicPostAdapterOnBindViewHolder5(
    private val holder: DynamicPostAdapter.PostViewHolder,
    private val post: DynamicPost,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val context = holder.post.context
        val images = post.images
        // Example: 12 images and index 10 send the first nine and start index 8, while index -1
        // becomes 0.
        if (images.isNotEmpty()) {
            // At most nine images are shown; keep the start index inside that range.
            val intent = Intent(context, DynamicImageActivity::class.java)
                .putStringArrayListExtra("dynamic_image_list", ArrayList(images.take(9)))
                .putExtra("dynamic_image_index", index.coerceIn(0, minOf(images.size, 9) - 1))
            context.startActivity(intent)
        }
    }
}
