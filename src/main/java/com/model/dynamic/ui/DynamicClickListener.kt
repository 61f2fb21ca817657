/*
 * Handles a click by action code. Code 0 treats the target as a DynamicComment and opens its
 * author's user info route, or shows a toast when the author id is blank. Any other code treats
 * the target as a DynamicImageActivity and finishes it.
 */
package com.model.dynamic.ui

import android.view.View
import android.widget.Toast
import com.cheers.samer.R
import com.model.dynamic.data.DynamicComment

class DynamicClickListener(private val target: Any, private val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {

                // The cast throws ClassCastException if action 0 is paired with a target that is
                // not a DynamicComment.
                val user = (target as DynamicComment).author

                val context = view.context

                if (user.id.isBlank()) {

                    Toast.makeText(context, R.string.dynamic_profile_unavailable, Toast.LENGTH_SHORT).show()
                    return

                }

                com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                    "/model_main/UserInfoActivity",
                    "userId",
                    user.id,
                )

            }

            else -> {

                (target as DynamicImageActivity).finish()

            }
        }
    }
}
