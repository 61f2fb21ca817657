/*
 * Opens the author's profile for a post through ARouter, passing the author id as "userId", or
 * shows a short toast when no usable id exists.
 */
package com.model.dynamic.ui

import android.widget.Toast
import com.alibaba.android.arouter.launcher.ARouter
import com.cheers.samer.R
import com.model.dynamic.data.DynamicPost

internal class DynamicPostAdapterOnBindViewHolder4(
    private val holder: DynamicPostAdapter.PostViewHolder,
    private val post: DynamicPost,
) : () -> Unit {
    override fun invoke() {
        val context = holder.post.context
        val userId = post.author.id
        // isBlank also treats whitespace-only ids as missing, so these never navigate.
        if (userId.isBlank()) {
            Toast.makeText(context, R.string.dynamic_profile_unavailable, Toast.LENGTH_SHORT).show()
        } else {
            ARouter.getInstance()
                .build("/model_main/UserInfoActivity")
                .withString("userId", userId)
                .navigation()
        }
    }
}
