/*
 * Serves as the click handler for two uses chosen by kind, and casts target and payload to the
 * types each use expects. On confirm, it reads the account, activity id and rules version from the
 * dialog's arguments. It checks that the account still equals the repository's, then passes both
 * checkbox states to register. On an item click, it forwards the item's id to the adapter.
 */
package com.model.activity.ui

import android.view.View
import com.model.activity.data.ActivityActionResult
import com.model.activity.data.CenterActivity
import databinding.ActivityCenterRegisterBinding

// kind 0: confirm in the register dialog; otherwise: click on an activity item
class DialogClickListener(
    private val kind: Int,
    private val target: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // A kind that does not match the target's type throws ClassCastException here.
                val dialog = target as ActivityCenterRegisterDialog
                val holderBinding = payload as ActivityCenterRegisterBinding
                // If the account changed since the dialog opened, register is never called.
                if (dialog.arguments?.getString("account").orEmpty() != dialog.viewModel.repository.account) {
                    dialog.showResultError(ActivityActionResult.SESSION_CHANGED)
                } else {
                    val model = dialog.viewModel
                    val activityCenterId = dialog.arguments?.getString("activity_center_id").orEmpty()
                    model.register(
                        activityCenterId,
                        dialog.arguments?.getString("account").orEmpty(),
                        dialog.arguments?.getString("rules_version").orEmpty(),
                        holderBinding.accept.isChecked,
                        holderBinding.reminder.isChecked,
                    ) { result ->
                        when (result) {
                            // Allowing state loss lets the dismiss run even if the result arrives
                            // after the dialog's state was saved.
                            ActivityActionResult.OK -> dialog.dismissAllowingStateLoss()
                            else -> dialog.showResultError(result)
                        }
                    }
                }
            }

            else -> {
                val adapter = target as CenterActivityAdapter
                val activity = payload as CenterActivity
                adapter.onActivityClick(activity.id)
            }
        }
    }
}
