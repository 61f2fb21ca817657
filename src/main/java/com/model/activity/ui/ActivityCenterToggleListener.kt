/*
 * Routes checked-state changes either to a detail activity or to a register dialog, with kind
 * deciding how owner is cast.
 */
package com.model.activity.ui

import android.widget.CompoundButton

class ActivityCenterToggleListener(
    private val owner: Any,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        when (kind) {
            // Kind 0 requires owner to be an ActivityCenterDetailActivity and any other kind
            // requires an ActivityCenterRegisterDialog; a mismatch throws ClassCastException.
            0 -> argument(owner as ActivityCenterDetailActivity, isChecked)
            else -> argument(owner as ActivityCenterRegisterDialog)
        }
    }

    private fun argument(
        activityDetailActivity: ActivityCenterDetailActivity,
        booleanValue: Boolean
    ) {
        // Read-only screens ignore the switch, so remind is not called.
        if (activityDetailActivity.readOnly) return
        activityDetailActivity.viewModel.remind(
            activityDetailActivity.activityId,
            booleanValue
        )
    }

    private fun argument(activityCenterRegisterDialog: ActivityCenterRegisterDialog) {
        // The checked value is not used here; only updateUi is called.
        activityCenterRegisterDialog.updateUi()
    }
}
