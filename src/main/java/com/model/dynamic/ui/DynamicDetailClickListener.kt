/*
 * Routes detail-screen clicks by action code: 0 posts a comment, 1 finishes the activity, and any
 * other code calls the repository's like toggle.
 */
package com.model.dynamic.ui

import android.view.View

class DynamicDetailClickListener(private val activity: DynamicDetailActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                activity.run {
                    // Input is trimmed and blank input sends nothing, so "  hi " posts "hi" for
                    // the current postId value.
                    binding.input.text.toString().trim().takeIf { it.isNotEmpty() }
                        ?.let {
                            viewModel.comment(postId.value, it)

                        }
                }
            }
            1 -> {
                activity.finish()
            }
            else -> {
                activity.run {
                    val state = viewModel.feed.value

                    // The toggle runs only when feed state exists.
                    if (state != null) {

                        viewModel.repository.toggleLike()

                    }
                }
            }
        }
    }
}
