package com.model.room.ui.fragment.game.sud.sudAction

import androidx.lifecycle.ViewModelProvider
import java.lang.ref.WeakReference
import com.blankj.utilcode.util.GsonUtils
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel
import sudbase.BaseSudAction
import dorvirix.SudGamePlayerClickJoinActionBean

/**
 * Handles a join click by parsing the requested seat and asking RoomMicViewModel to join it. A
 * seat index of -1 means take the first free seat. It keeps that view model's binder in sync with
 * the room service through a LiveData observer registered once per activity.
 */
class SudGamePlayerClickJoinAction : BaseSudAction() {
    // A new action is built per event, so the activity already observed is kept per class.
    private companion object {
        /**
         * Shared across all instances; weakly held so a finished activity is not kept alive.
         */
        var observedActivity: WeakReference<RoomActivity>? = null
    }

    override fun action(data: String?) {
        val bean =
            data?.takeIf { it.isNotBlank() }?.let {
                try {
                    GsonUtils.fromJson(
                        it,
                        SudGamePlayerClickJoinActionBean::class.java
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } ?: return
        val fragment = fragmentRef?.get() ?: return
        // İlk kullanımda RoomMicViewModel'i alır ve oda servisini ona bağlar.
        val viewModel by lazy(LazyThreadSafetyMode.NONE) {
            val activity = fragment.requireActivity() as RoomActivity
            val micViewModel = ViewModelProvider(
                activity.viewModelStore,
                activity.defaultViewModelProviderFactory
            ).get(RoomMicViewModel::class.java)
            // Identity check: a recreated activity, or a cleared reference, gets a new observer,
            // while repeated events on the same activity do not stack observers.
            if (observedActivity?.get() !== activity) {
                observedActivity = WeakReference(activity)
                // Bound to the activity's lifecycle, so the observer is removed when the activity
                // is destroyed. A null service clears the binder.
                activity.roomViewModel.roomServiceLiveData.observe(activity) { service ->
                    if (service == null) micViewModel.clearBinder() else micViewModel.bindRoomService(service)
                }
            }
            micViewModel
        }
        // The lazy block first runs here, on the first viewModel access in either branch.
        when (bean.seatIndex) {
            -1 -> {
                // Example: seats [YES with a user, NO empty, YES empty] pick the third seat's
                // position. A null list or no free seat ends the action.
                val emptySeat = viewModel.micListData.value
                    ?.firstOrNull { it.micStatus == "YES" && it.user == null } ?: return
                viewModel.joinSeat(emptySeat.micSeatPosition, fragment)
            }
            else -> {
                // Any other index is passed unchanged; no range check happens here.
                viewModel.joinSeat(bean.seatIndex, fragment)
            }
        }
    }
}
