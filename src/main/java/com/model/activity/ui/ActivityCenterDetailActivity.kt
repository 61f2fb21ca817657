/*
 * Shows the detail screen for one activity-center event, picked by an id from the launching
 * intent, and sends saving, reminders, registration and cancellation through a view model scoped
 * to this activity. Changes to either the state or the busy flag re-run render, which rebuilds
 * every view from the latest snapshot. Action results are used once each and become toasts, dialog
 * dismissals or navigation. Registration and cancellation open dialogs looked up by fragment tag,
 * so only one of each is shown at a time. The cancel dialog's confirmation comes back as a
 * fragment result, and the screen refreshes on every resume.
 */
package com.model.activity.ui

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Toast

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.base.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.cheers.samer.R
import com.model.activity.data.ActivityActionResult
import com.model.activity.data.ActivityCategory
import com.model.activity.data.ActivityPhase

import databinding.ActivityCenterDetailBinding
import insets.InsetsHelper

@Route(path = "/model_activity/detail")
class ActivityCenterDetailActivity : BaseActivity<ActivityCenterDetailBinding>() {

    /**
     * Assigned in initView, and render and onDestroy both use it, so neither may run before
     * initView.
     */
    private lateinit var images: RequestManager
    /**
     * Key of the cover last loaded, either the image URL or "local:<category>"; render skips
     * reloading while the key is unchanged.
     */
    private var loadedImageUrl: String? = null
    // Set while the reminder box is updated from state so its listener ignores the change
    private var skipReminderCallback = false
    /**
     * Becomes an empty string when the extra is missing; then no event matches, and render shows
     * the missing message once loading has finished without failure.
     */
    private val activityId: String by lazy { intent.getStringExtra("activity_center_id").orEmpty() }
    val viewModel: ActivityCenterViewModel by viewModels()

    override fun inflateBinding(inflater: LayoutInflater): ActivityCenterDetailBinding = ActivityCenterDetailBinding.inflate(inflater)

    override fun initView() {
        InsetsHelper.applySystemBarInsets(this, mBinding.root)
        images = Glide.with(this)
    }

    override fun initData() {
        // Both observers call render, which reads the state and busy values itself, so a change to
        // either redraws with the current value of both.
        viewModel.state.observe(this) { render() }
        viewModel.busy.observe(this) { render() }
        // LiveData hands its last value again to a new observer, so the handled flag keeps an old
        // result from showing its toast twice.
        viewModel.actionResult.observe(this) { result ->
            // Each result is handled only once
            val unhandled = if (result.handled) null else result.apply { handled = true }
            unhandled?.let(::handleActionResult)
        }
    }

    /**
     * A non-OK result passes the error to any open registration dialog and shows a toast, with
     * unlisted codes falling back to the generic unavailable text. An OK result branches on the
     * same action strings that initListener passes to the view model.
     */
    private fun handleActionResult(result: ActivityCenterAction) {
        if (result.result != ActivityActionResult.OK) {
            (supportFragmentManager.findFragmentByTag("activity_center_registration") as? ActivityCenterRegisterDialog)?.showResultError(result.result)
            Toast.makeText(
                this,
                when (result.result) {
                    ActivityActionResult.STORAGE_ERROR -> R.string.activity_center_storage_error
                    ActivityActionResult.FULL -> R.string.activity_center_full_notice
                    ActivityActionResult.RULES_REQUIRED -> R.string.activity_center_rules_required
                    ActivityActionResult.NOT_REGISTERED -> R.string.activity_center_not_registered
                    ActivityActionResult.SESSION_CHANGED -> R.string.activity_center_session_changed
                    else -> R.string.activity_center_unavailable
                },
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        when (result.action) {
            "register" -> {
                (supportFragmentManager.findFragmentByTag("activity_center_registration") as? ActivityCenterRegisterDialog)?.dismiss()
                startActivity(
                    Intent(this, ActivityCenterSuccessActivity::class.java)
                        .putExtra("activity_center_id", activityId)
                )
            }
            "remind" -> {
                // Reads the state after the action, so the toast reports the stored flag; a null
                // state or no participation counts as off.
                val enabled = viewModel.state.value?.participations?.get(activityId)?.reminder == true
                Toast.makeText(
                    this,
                    if (enabled) R.string.activity_center_reminder_on else R.string.activity_center_reminder_off,
                    Toast.LENGTH_SHORT
                ).show()
            }
            "save" -> {
                val saved = viewModel.state.value?.participations?.get(activityId)?.saved == true
                Toast.makeText(
                    this,
                    if (saved) R.string.activity_center_saved_message else R.string.activity_center_unsaved_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            "cancel" -> {
                (supportFragmentManager.findFragmentByTag("activity_center_cancel_registration") as? ActivityCenterCancelDialog)?.dismiss()
                Toast.makeText(this, R.string.activity_center_cancel_success, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initListener() {
        with(mBinding) {
            activityCenterBack.setOnClickListener { finish() }
            // Sends the opposite of the current saved flag; with no participation yet it sends
            // true, which saves.
            activityCenterSave.setOnClickListener { viewModel.save(activityId, "save", viewModel.state.value?.participations?.get(activityId)?.saved != true) }
            // Checked changes made by render also fire this listener; the flag stops them from
            // sending a remind request.
            activityCenterReminder.setOnCheckedChangeListener { _, checked ->
                if (!skipReminderCallback) viewModel.remind(activityId, "remind", checked)
            }
            activityCenterCancel.setOnClickListener {
                // The tag lookup keeps a double tap from stacking a second cancel dialog.
                if (supportFragmentManager.findFragmentByTag("activity_center_cancel_registration") == null) {
                    ActivityCenterCancelDialog().apply {
                        // The account goes into the arguments so the returned result can be
                        // matched against the current account below.
                        arguments = bundleOf("activity_center_id" to activityId, "account" to viewModel.repository.account)
                    }.show(supportFragmentManager, "activity_center_cancel_registration")
                }
            }
            activityCenterMainAction.setOnClickListener {
                if (supportFragmentManager.findFragmentByTag("activity_center_registration") == null) {
                    // Null when the event is not in the current state; bundleOf accepts a null
                    // value.
                    val rulesVersion = viewModel.state.value?.activities?.firstOrNull { it.id == activityId }?.rulesVersion
                    ActivityCenterRegisterDialog().apply {
                        arguments = bundleOf("activity_center_id" to activityId, "account" to viewModel.repository.account, "rules_version" to rulesVersion)
                    }.show(supportFragmentManager, "activity_center_registration")
                }
            }
            // Tapping the loading, error or missing message asks for a reload.
            activityCenterStatusMessage.setOnClickListener { viewModel.refresh() }
        }
        // The cancel dialog hands its confirmation back here; one opened for another account does nothing.
        supportFragmentManager.setFragmentResultListener(ActivityCenterFragment.ARG_CANCEL_CONFIRMED, this) { _, result ->
            if (result.getString("account") == viewModel.repository.account) {
                // Uses the id carried in the result, with an empty string when it is absent.
                viewModel.cancel(result.getString("activity_center_id").orEmpty(), "cancel")
            }
        }
    }

    private fun render() {
        val item = viewModel.state.value ?: return
        val event = item.activities.firstOrNull { it.id == activityId }
        // Actions count as available only when the event exists and the state is neither loading
        // nor failed.
        val available = event != null && !item.loading && !item.loadFailed
        mBinding.activityCenterDemo.isVisible = item.demo
        mBinding.activityCenterStatusMessage.isVisible = !available
        // Loading wins over failure, so a state with both flags set shows the loading text.
        val messageRes = when {
            item.loading -> R.string.activity_center_loading
            item.loadFailed -> R.string.activity_center_load_error
            else -> R.string.activity_center_missing
        }
        mBinding.activityCenterStatusMessage.setText(messageRes)
        // The content stays visible while a reload is running if the event is already known, with
        // the status message shown above it.
        mBinding.activityCenterScroll.isVisible = event != null
        val actionEnabled = available && viewModel.busy.value != true
        mBinding.activityCenterSave.isEnabled = actionEnabled
        // Disabled first so that the early return for a missing event leaves it off; it is set
        // again at the end of render.
        mBinding.activityCenterMainAction.isEnabled = false
        if (event == null) return

        val participation = item.participations[activityId]
        val registered = participation?.isRegistered == true
        // Phase is derived from the snapshot time and the event's schedule and capacity
        val phase = when {
            event.cancelled -> ActivityPhase.CANCELLED
            // The order of checks decides ties: a cancelled event is CANCELLED even after its end,
            // and capacity is checked only before the start, so 50 of 50 places after registration
            // closes gives FULL, not REGISTRATION_CLOSED.
            item.now >= event.endsAt -> ActivityPhase.ENDED
            item.now >= event.startsAt -> ActivityPhase.LIVE
            event.participants >= event.capacity -> ActivityPhase.FULL
            item.now >= event.registrationClosesAt -> ActivityPhase.REGISTRATION_CLOSED
            else -> ActivityPhase.OPEN
        }
        mBinding.activityCenterCategory.setText(
            when (event.category) {
                ActivityCategory.ALL -> R.string.activity_center_all
                ActivityCategory.MUSIC -> R.string.activity_center_music
                ActivityCategory.CHAT -> R.string.activity_center_chat
                ActivityCategory.CULTURE -> R.string.activity_center_culture
            }
        )
        mBinding.activityCenterEventTitle.text = event.title
        mBinding.activityCenterDate.text = event.date(this)
        mBinding.activityCenterZone.text = event.zone(this)
        mBinding.activityCenterParticipants.text = event.participantsText(this, participation)
        mBinding.activityCenterPhase.setText(phase.labelRes)
        mBinding.activityCenterDescription.text = event.description
        // Each rule becomes a bullet, and bullets are separated by a blank line, so ["A", "B"]
        // becomes "• A\n\n• B".
        mBinding.activityCenterRules.text = event.rules.joinToString("\n\n") { "• $it" }
        mBinding.activityCenterAgenda.text = event.agenda.joinToString("\n\n") { "• $it" }
        mBinding.activityCenterSave.setText(
            if (participation?.saved == true) R.string.activity_center_unsave else R.string.activity_center_save
        )
        mBinding.activityCenterSave.isSelected = participation?.saved == true


        // When the phase gives no notice, the elvis fallback still shows "starts later" to
        // registered users; OPEN and registered gives starts_later, while LIVE gives nothing
        // either way.
        val noticeRes = when (phase) {
            ActivityPhase.OPEN -> null
            ActivityPhase.FULL -> if (registered) R.string.activity_center_starts_later else R.string.activity_center_full_notice
            ActivityPhase.REGISTRATION_CLOSED -> R.string.activity_center_closed_notice
            ActivityPhase.CANCELLED -> R.string.activity_center_cancelled_notice
            ActivityPhase.LIVE -> null
            ActivityPhase.ENDED -> R.string.activity_center_ended_notice
        } ?: if (registered && phase != ActivityPhase.LIVE) R.string.activity_center_starts_later else null
        mBinding.activityCenterNotice.isVisible = noticeRes != null
        // Text is set only for a non-null notice; when the notice is null the view is hidden and
        // keeps its old text.
        noticeRes?.let(mBinding.activityCenterNotice::setText)
        skipReminderCallback = true
        mBinding.activityCenterReminder.isChecked = participation?.reminder == true
        skipReminderCallback = false
        mBinding.activityCenterReminder.isVisible = registered
        mBinding.activityCenterReminderInfo.isVisible = registered
        mBinding.activityCenterReminder.isEnabled = actionEnabled
        // Cancelling is offered only to registered users before the event starts and while it is
        // not cancelled.
        mBinding.activityCenterCancel.isVisible = registered && phase in setOf(ActivityPhase.OPEN, ActivityPhase.FULL, ActivityPhase.REGISTRATION_CLOSED)
        mBinding.activityCenterCancel.isEnabled = actionEnabled
        // LIVE, ENDED and CANCELLED take priority over registration. After that, registered users
        // see their own booking, and others see register or the phase label.
        mBinding.activityCenterMainAction.setText(
            when {
                phase == ActivityPhase.LIVE -> R.string.activity_center_enter
                phase in setOf(ActivityPhase.ENDED, ActivityPhase.CANCELLED) -> phase.labelRes
                registered -> R.string.activity_center_view_mine
                phase == ActivityPhase.OPEN -> R.string.activity_center_register
                else -> phase.labelRes
            }
        )
        // LIVE and OPEN are clickable whenever actions are available. In FULL or
        // REGISTRATION_CLOSED, only registered users can tap through to their booking.
        mBinding.activityCenterMainAction.isEnabled = actionEnabled && (
            phase == ActivityPhase.LIVE ||
                phase == ActivityPhase.OPEN ||
                (registered && phase !in setOf(ActivityPhase.CANCELLED, ActivityPhase.ENDED))
            )

        // A missing URL gets a key per category, so switching category still reloads the fallback
        // art. A blank URL gets its own key and uses the fallback below.
        val imageKey = event.imageUrl ?: "local:${event.category}"
        if (imageKey != loadedImageUrl) {
            loadedImageUrl = imageKey
            val fallback = when (event.category) {
                ActivityCategory.MUSIC -> R.drawable.activity_center_art_music
                ActivityCategory.CHAT -> R.drawable.activity_center_art_chat
                else -> R.drawable.activity_center_art_culture
            }
            // Clears the previous request first so a slower earlier load cannot overwrite the new
            // cover.
            images.clear(mBinding.activityCenterCover)
            if (!event.imageUrl.isNullOrBlank()) {
                // The override is 72 dp in pixels; for example, a density of 3 requests 216 px.
                images.load(event.imageUrl)
                    .placeholder(fallback)
                    .error(fallback)
                    .override((72 * resources.displayMetrics.density).toInt())
                    .fitCenter()
                    .into(mBinding.activityCenterCover)
            } else {
                mBinding.activityCenterCover.setImageResource(fallback)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen comes back to the foreground, including after returning
        // from the success screen.
        viewModel.refresh()
    }

    override fun onDestroy() {
        // Cancels any pending cover load before the activity is torn down.
        images.clear(mBinding.activityCenterCover)
        super.onDestroy()
    }
}
