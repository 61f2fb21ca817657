/*
 * Confirmation dialog for cancelling a registration, identified by the account and activity id in
 * its arguments. When shown, it marks the confirmation as shown in the activity-scoped view model
 * and replaces both buttons' click handling. Confirm posts ARG_CANCEL_CONFIRMED with the account
 * and id to the parent fragment manager, while the negative button, back press or an outside tap
 * posts ARG_CANCEL_DISMISSED. Every change to the view model's state or busy flag re-runs
 * updateDialogState. That keeps confirm enabled only while nothing is submitting, the session
 * account still matches and the registration can still be cancelled.
 */
package com.model.activity.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.cheers.samer.R
import com.model.activity.data.ActivityPhase

class ActivityCenterCancelDialog : DialogFragment() {

    /**
     * Scoped to the host activity, so this dialog reads the same state and busy values that the
     * rest of the screen updates.
     */
    private val viewModel: ActivityCenterViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.activity_center_cancel_title)
            .setMessage(R.string.activity_center_cancel_message)
            .setNegativeButton(R.string.activity_center_keep_registration, null)
            .setPositiveButton(R.string.activity_center_cancel, null)
            .create()
        // The buttons are looked up only once the dialog is showing. Setting their click listeners
        // here means a click runs only this code, so each handler calls dismiss itself.
        dialog.setOnShowListener {
            viewModel.setRegistrationConfirmShown(true)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Arguments are read before dismiss so the result bundle carries the values this
                // dialog was opened for.
                val account = arguments?.getString("account").orEmpty()
                val activityId = arguments?.getString("activity_center_id").orEmpty()
                dismiss()
                parentFragmentManager.setFragmentResult(
                    ActivityCenterFragment.ARG_CANCEL_CONFIRMED,
                    bundleOf(
                        "account" to account,
                        "activity_center_id" to activityId
                    )
                )
            }
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener {
                viewModel.setRegistrationConfirmShown(false)
                parentFragmentManager.setFragmentResult(ActivityCenterFragment.ARG_CANCEL_DISMISSED, Bundle.EMPTY)
                dismiss()
            }
            updateDialogState()
        }
        // The dialog fragment is the lifecycle owner here. Any update that arrives before the
        // buttons exist is skipped by the null-safe getButton calls below.
        viewModel.state.observe(this) { updateDialogState() }
        viewModel.busy.observe(this) { updateDialogState() }
        return dialog
    }

    /**
     * Back press and outside taps report the same dismissed result as the negative button, so the
     * parent sees one outcome for both.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.setRegistrationConfirmShown(false)
        parentFragmentManager.setFragmentResult(ActivityCenterFragment.ARG_CANCEL_DISMISSED, Bundle.EMPTY)
    }

    private fun updateDialogState() {
        // A null busy value counts as not submitting.
        val submitting = viewModel.busy.value == true
        val currentAccount = viewModel.repository.account
        val accountMatches = currentAccount ==
            arguments?.getString("account")
        val snapshot = viewModel.state.value
        val activityId = arguments?.getString("activity_center_id")
        val activity = snapshot?.activities?.firstOrNull { it.id == activityId }
        // Only an active registration for an activity that has not started yet can be cancelled.
        val canCancel = snapshot != null && activity != null && !snapshot.loadFailed &&
            snapshot.participations[activityId]?.isRegistered == true &&
            run {
                // The checks run in priority order, so the first match wins. For example, a full
                // activity past its registration close time is FULL. One past startsAt but before
                // endsAt is LIVE and cannot be cancelled, however full it is.
                val now = System.currentTimeMillis()
                when {
                    activity.cancelled -> ActivityPhase.CANCELLED
                    now >= activity.endsAt -> ActivityPhase.ENDED
                    now >= activity.startsAt -> ActivityPhase.LIVE
                    activity.participants >= activity.capacity -> ActivityPhase.FULL
                    now >= activity.registrationClosesAt -> ActivityPhase.REGISTRATION_CLOSED
                    else -> ActivityPhase.OPEN
                }
            } in setOf(
                ActivityPhase.OPEN, ActivityPhase.FULL, ActivityPhase.REGISTRATION_CLOSED
            )
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled =
            !submitting && accountMatches && canCancel
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled =
            !submitting
        // While a submit is running, back press and outside taps cannot close the dialog.
        isCancelable = !submitting
        // After an account switch, confirm is already disabled above, and the message is replaced
        // to tell the user why.
        if (!accountMatches) {
            val dialog = dialog as? AlertDialog ?: return
            val message = getString(R.string.activity_center_session_changed)
            dialog.setMessage(message)
        }
    }

    companion object
}
