/*
 * Shows a confirmation dialog for registering in one activity, chosen by the fragment's arguments,
 * and sends the request through the activity-scoped ActivityCenterViewModel. onCreateDialog builds
 * the binding, restores both checkboxes and wires the positive button once the dialog is shown.
 * updateUi reruns on each state, busy or accept-checkbox change: it finds the activity, works out
 * its phase, checks account and rules version against the arguments, then enables controls and
 * shows or hides an error. showResultError turns a result code into the message in the error view,
 * for both updateUi and register callbacks.
 */
package com.model.activity.ui

import android.app.Dialog
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.cheers.samer.R
import com.model.activity.data.ActivityActionResult
import com.model.activity.data.ActivityPhase
import databinding.ActivityCenterRegisterBinding
import views.ViewFinder
class ActivityCenterRegisterDialog : DialogFragment() {
    private val viewModel: ActivityCenterViewModel by activityViewModels()
    /**
     * Set in onCreateDialog and cleared in onDestroyView; updateUi and showResultError return
     * early while it is null, so late LiveData or callback events do nothing.
     */
    private var binding: ActivityCenterRegisterBinding? = null
    /**
     * True when the last updateUi pass showed its own condition error, so the next pass hides the
     * error view only then and leaves a register failure message visible.
     */
    private var conditionError = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with a null parent because the AlertDialog supplies the container.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.activity_center_register, null, false)
        // Every child view of the layout is required; a missing one names its resource id.
        val accept = ViewFinder.findChildViewById(R.id.activityCenterAccept, view) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.activityCenterAccept))
        val date = ViewFinder.findChildViewById(R.id.activityCenterDate, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.activityCenterDate))
        val error = ViewFinder.findChildViewById(R.id.activityCenterError, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.activityCenterError))
        val eventTitle = ViewFinder.findChildViewById(R.id.activityCenterEventTitle, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.activityCenterEventTitle))
        val reminder = ViewFinder.findChildViewById(R.id.activityCenterReminder, view) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.activityCenterReminder))
        val rules = ViewFinder.findChildViewById(R.id.activityCenterRules, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.activityCenterRules))
        val localBinding = ActivityCenterRegisterBinding(view as NestedScrollView, accept, date, error, eventTitle, reminder, rules)
        binding = localBinding
        // A null bundle or a missing key gives false, so a fresh dialog starts with both boxes
        // unchecked.
        localBinding.accept.isChecked = savedInstanceState?.getBoolean(STATE_ACCEPT) == true
        localBinding.reminder.isChecked = savedInstanceState?.getBoolean(STATE_REMINDER) == true
        // Both buttons get null listeners: the negative one keeps the default dismiss, and the
        // positive one is replaced in the show listener.
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.activity_center_register_title)
            .setView(localBinding.root)
            .setNegativeButton(R.string.activity_center_close, null)
            .setPositiveButton(R.string.activity_center_confirm_register, null)
            .create()
        // Buttons exist only after the dialog is shown, so the click handler and first updateUi
        // run here; the replaced positive listener keeps the dialog open while a request runs and
        // after a failure.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                // Drops clicks while a request is in flight, even if the button has not yet been
                // disabled.
                if (viewModel.busy.value == true) return@setOnClickListener
                // Missing arguments become empty strings, the same values updateUi compares
                // against, so an empty account matches only an empty repository account.
                viewModel.register(
                    activityId = arguments?.getString("activity_center_id").orEmpty(),
                    account = arguments?.getString("account").orEmpty(),
                    rulesVersion = arguments?.getString("rules_version").orEmpty(),
                    accepted = localBinding.accept.isChecked,
                    enableReminder = localBinding.reminder.isChecked
                ) { result ->
                    when (result) {
                        // Allows state loss since the callback may arrive after the instance state
                        // has been saved.
                        ActivityActionResult.OK -> dismissAllowingStateLoss()
                        else -> showResultError(result)
                    }
                }
            }
            localBinding.accept.setOnCheckedChangeListener { _, _ -> updateUi() }
            updateUi()
        }
        // Observed with the fragment itself as lifecycle owner; updateUi tolerates running before
        // the buttons exist.
        viewModel.state.observe(this) { updateUi() }
        viewModel.busy.observe(this) { updateUi() }
        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // After onDestroyView the binding is gone and false is stored.
        outState.putBoolean(STATE_ACCEPT, binding?.accept?.isChecked == true)
        outState.putBoolean(STATE_REMINDER, binding?.reminder?.isChecked == true)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    internal fun updateUi() {
        val localBinding = binding ?: return
        val state = viewModel.state.value
        // Null when state is not loaded or no activity has the argument id.
        val activity = state?.activities?.firstOrNull { it.id == arguments?.getString("activity_center_id").orEmpty() }
        val busy = viewModel.busy.value == true
        val sameSession = arguments?.getString("account").orEmpty() == viewModel.repository.account
        // With no activity the left side is null, so this is false; the errors below still need a
        // found activity.
        val sameRules = activity?.rulesVersion == arguments?.getString("rules_version").orEmpty()
        localBinding.activityCenterEventTitle.text = activity?.title.orEmpty()
        localBinding.activityCenterDate.text = activity?.let {
            DateUtils.formatDateRange(
                requireContext(), it.startsAt, it.endsAt,
                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_ABBREV_MONTH or DateUtils.FORMAT_SHOW_YEAR
            )
        }.orEmpty()
        localBinding.activityCenterRules.text = activity?.rules?.joinToString(separator = "\n\n") { "• $it" }.orEmpty()
        // Order sets priority: cancelled beats timing, ended is checked before live, and capacity
        // counts only before start. With startsAt 100, endsAt 200 and now 150 the phase is LIVE
        // even if full, so registration is not open.
        val canOpen = activity != null && System.currentTimeMillis().let { now ->
            when {
                activity.cancelled -> ActivityPhase.CANCELLED
                now >= activity.endsAt -> ActivityPhase.ENDED
                now >= activity.startsAt -> ActivityPhase.LIVE
                activity.participants >= activity.capacity -> ActivityPhase.FULL
                now >= activity.registrationClosesAt -> ActivityPhase.REGISTRATION_CLOSED
                else -> ActivityPhase.OPEN
            }
        } == ActivityPhase.OPEN
        // A null state makes loadFailed == false fail, so nothing can be sent before the first
        // load.
        val ready = !busy && sameSession && sameRules && state?.loadFailed == false && canOpen && localBinding.accept.isChecked
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = ready
        (dialog as? AlertDialog)?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = !busy
        // Checkboxes lock while busy or when session or rules no longer match, keeping the user's
        // choice fixed.
        localBinding.accept.isEnabled = !busy && sameSession && sameRules
        localBinding.reminder.isEnabled = !busy && sameSession && sameRules
        isCancelable = !busy
        // A session change outranks a rules mismatch, which outranks an unavailable phase; only
        // the first applies.
        if (!sameSession) {
            showResultError(ActivityActionResult.SESSION_CHANGED)
        } else if (activity != null && !sameRules) {
            showResultError(ActivityActionResult.RULES_REQUIRED)
        } else if (activity != null && !canOpen) {
            showResultError(ActivityActionResult.UNAVAILABLE)
        } else if (conditionError) localBinding.activityCenterError.visibility = View.GONE
        conditionError = !sameSession || (activity != null && (!sameRules || !canOpen))
    }

    fun showResultError(result: ActivityActionResult) {
        val localBinding = binding ?: return
        localBinding.activityCenterError.visibility = View.VISIBLE
        // Codes without their own message, such as UNAVAILABLE, fall to the generic unavailable
        // text.
        localBinding.activityCenterError.setText(
            when (result) {
                ActivityActionResult.FULL -> R.string.activity_center_full_notice
                ActivityActionResult.RULES_REQUIRED -> R.string.activity_center_rules_required
                ActivityActionResult.NOT_REGISTERED -> R.string.activity_center_not_registered
                ActivityActionResult.STORAGE_ERROR -> R.string.activity_center_storage_error
                ActivityActionResult.SESSION_CHANGED -> R.string.activity_center_session_changed
                else -> R.string.activity_center_unavailable
            }
        )
    }

    /**
     * Bundle keys for the two checkbox states written in onSaveInstanceState and read in
     * onCreateDialog.
     */
    companion object { private const val STATE_ACCEPT = "accepted"; private const val STATE_REMINDER = "reminder" }
}
