/*
 * Handles a click by action code. For code 0 the target is treated as the cancel dialog, and the
 * view model runs a "cancel" of the center id from the dialog's arguments through the identity
 * worker. Any other code invokes the target as a no-argument function.
 */
package com.model.activity.ui

import android.view.View

internal class ActivityCenterActionListener(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val dialog = target as ActivityCenterCancelDialog
                // The cancel only goes ahead while the repository's current account equals the
                // account stored when the dialog was opened. If they differ, the click does
                // nothing.
                if (dialog.viewModel.repository.account == dialog.arguments?.getString("account")) {
                    val centerId = dialog.arguments?.getString("activity_center_id").orEmpty()
                    dialog.viewModel.perform("cancel", centerId) { account, token, _, demo ->
                        requireIdentityWorkerUrl(account, demo).cancelActivityCenter(
                            centerId,
                            account,
                            token,
                        ).map { it.toActionResult() }
                    }
                }
            }
            else -> (target as () -> Unit).invoke()
        }
    }
}
