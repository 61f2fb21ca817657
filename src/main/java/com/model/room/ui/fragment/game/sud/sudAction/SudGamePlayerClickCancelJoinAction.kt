/*
 * Handles a cancel-join click by notifying the game view model of the seat being left, then
 * calling downMic on the room RTC service. The payload is parsed only as a gate: malformed or
 * blank data stops the action, and the parsed bean is not read afterwards.
 */
package com.model.room.ui.fragment.game.sud.sudAction

import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.model.room.services.RoomRtcModel
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomMicViewModel
import sudbase.BaseSudAction
import sudbean.SudGamePlayerCancelJoinActionBean

class SudGamePlayerClickCancelJoinAction : BaseSudAction() {
    override fun action(data: String?) {
        val bean = data?.takeIf { it.isNotBlank() }
                ?.let {
                    try {
                        GsonUtils.fromJson(it, SudGamePlayerCancelJoinActionBean::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } ?: return
        // If the fragment was already collected, nothing is notified.
        val fragment = fragmentRef?.get() ?: return
        // İlk kullanımda RoomMicViewModel'i alır ve oda servisini ona bağlar.
        val micVm by lazy(LazyThreadSafetyMode.NONE) {
            val activity = fragment.requireActivity() as RoomActivity
            val micViewModel = ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory
            ).get(RoomMicViewModel::class.java)
            // The service is read once, without observing, so a missing service clears the binder
            // and downMic is then skipped at the binder check.
            val service = activity.roomViewModel.roomServiceLiveData.value
            if (service == null) micViewModel.clearBinder() else micViewModel.bindRoomService(service)
            micViewModel
        }
        // Runs before the lazy block, so the view model is told even when no binder exists. A null
        // selected index falls back to seat 0.
        viewModelRef?.get()?.notifyDownMicSet(fragment.selectedMicIndex ?: 0)
        val binder = micVm.binder ?: return
        binder.getService(RoomRtcModel::class.java).downMic()
    }
}
