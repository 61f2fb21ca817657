/*
 * Dispatches clicks on the activity center detail screen by action code. Code 0 toggles the saved
 * flag, 1 closes the screen, 2 opens the cancel-registration dialog and 3 refreshes. Any other
 * code runs the primary-button logic. That logic reads the view model's current snapshot, derives
 * the center's phase from its times and counts, and then does one of four things: enters the voice
 * room, opens the joined list, shows the registration dialog, or refreshes.
 */
package com.model.activity.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.base.common.utils.EnterVoiceRoomUtils
import com.cheers.samer.R
import com.model.activity.data.ActivityPhase

internal class ActivityCenterClickListener2(
    private val activity: ActivityCenterDetailActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val centerId = activity.activityId
                val currentState = activity.viewModel.state.value
                // The request asks for the opposite of the current saved flag. A missing snapshot
                // or participation counts as not saved, so that click sends true.
                val nextSaved = currentState
                    ?.participations
                    ?.get(activity.activityId)
                    ?.isSaved != true
                activity.viewModel.perform("save", centerId) { account, token, _, demo ->
                    requireIdentityWorkerUrl(account, demo).saveActivityCenter(
                        centerId,
                        account,
                        token,
                        nextSaved,
                    ).map { it.toActionResult(mode = "SAVE") }
                }
            }
            1 -> activity.finish()
            2 -> {
                // DialogFragment.show commits a transaction, which throws after the state is
                // saved, so the dialog is shown only before that. The tag lookup stops repeated
                // taps from stacking a second dialog.
                if (!activity.supportFragmentManager.isStateSaved &&
                    activity.supportFragmentManager.findFragmentByTag("activity_center_cancel_registration") == null
                ) {
                    val centerId = activity.activityId
                    val account = activity.viewModel.repository.account
                    val dialog = ActivityCenterCancelDialog()
                    val bundle = Bundle()
                    bundle.putString("activity_center_id", centerId)
                    bundle.putString("account", account)
                    // The cancel listener compares this stored account with the repository's
                    // account before it cancels.
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, "activity_center_cancel_registration")
                }
            }
            3 -> activity.viewModel.refresh()
            else -> {
                // Nothing happens until a snapshot exists and it contains this center.
                val snapshot = activity.viewModel.state.value ?: return
                val center = snapshot.activities.firstOrNull { it.id == activity.activityId } ?: return
                // The primary button is ignored after a failed load, in demo mode, or while
                // another action is still busy.
                if (snapshot.loadFailed || snapshot.demo || activity.viewModel.busy.value == true) {
                    return
                }
                val nowTime = System.currentTimeMillis()
                // Phase follows cancellation, then the schedule, then capacity and the registration deadline.
                val phase = when {
                    center.isCancelled -> ActivityPhase.CANCELLED
                    nowTime >= center.endsAt -> ActivityPhase.ENDED
                    nowTime >= center.startsAt -> ActivityPhase.LIVE
                    // Checks run in order, so a started center that is full is LIVE, not FULL.
                    // Example: not cancelled, not yet started, 50 registered of capacity 50,
                    // deadline still ahead gives FULL.
                    center.registeredCount >= center.capacity -> ActivityPhase.FULL
                    nowTime >= center.registrationClosesAt -> ActivityPhase.REGISTRATION_CLOSED
                    else -> ActivityPhase.OPEN
                }
                if (phase == ActivityPhase.LIVE) {
                    val roomId = center.roomId
                    // A live center without a room id only shows a toast. Either way the method
                    // returns here, so none of the later branches run for LIVE.
                    if (roomId.isNullOrBlank()) {
                        Toast.makeText(
                            activity,
                            R.string.activity_center_enter_unavailable,
                            Toast.LENGTH_SHORT,
                        ).show()
                    } else {
                        EnterVoiceRoomUtils.enterUserVoiceRoom(activity.supportFragmentManager, roomId, null)
                    }
                    return
                }
                val participation = snapshot.participations[activity.activityId]
                // A joined user in any remaining phase other than ENDED or CANCELLED is sent to
                // the center list opened at the JOINED section.
                if (
                    phase !in listOf(ActivityPhase.ENDED, ActivityPhase.CANCELLED) &&
                    participation?.isJoined == true
                ) {
                    activity.startActivity(
                        Intent(activity, ActivityCenterActivity::class.java)
                            .putExtra(
                                "activity_center_section",
                                "JOINED",
                            ),
                    )
                } else if (
                    phase == ActivityPhase.OPEN &&
                    !activity.supportFragmentManager.isStateSaved &&
                    activity.supportFragmentManager.findFragmentByTag("activity_center_registration") == null
                ) {
                    // Registration is offered only in the OPEN phase, behind the same state-saved
                    // and duplicate-tag guards. The center's rules version travels with the id and
                    // account.
                    val centerId = activity.activityId
                    val account = activity.viewModel.repository.account
                    val dialog = ActivityCenterRegisterDialog()
                    val bundle = Bundle()
                    bundle.putString("activity_center_id", centerId)
                    bundle.putString("account", account)
                    bundle.putString("rules_version", center.rulesVersion)
                    dialog.arguments = bundle
                    dialog.show(activity.supportFragmentManager, "activity_center_registration")
                } else {
                    // This covers FULL, REGISTRATION_CLOSED, ENDED and CANCELLED without a join.
                    // It also covers OPEN when the dialog cannot be shown.
                    activity.viewModel.refresh()
                }
            }
        }
    }
}
