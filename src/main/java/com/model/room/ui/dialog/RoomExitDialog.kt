/*
 * Shows a full-height side panel, 255dp wide, with three throttled buttons: leave the room,
 * minimize it, or report it. Room data and the exit call come from the activity-scoped
 * RoomViewModel. A fragment-scoped RoomExitViewModel is built lazily on first use and is fed the
 * activity's room service whenever that service connects or disconnects. createBinding inflates
 * the layout and checks every required child before building the ButtonBarBinding that bindData
 * uses to wire the buttons. Both leave buttons are refused with a toast while the exit view
 * model's exitAllowed flag is true.
 */
package com.model.room.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import views.ViewFinder as ViewBindingHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.app.BaseApp
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.log.AppLog
import com.base.common.view.videoPhotoView.setThrottleClick
import com.base.common.widget.NavigationBarHeightView
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomExitViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import app.ui.binding.ButtonBarBinding

class RoomExitDialog : BaseDialogFragment<ViewBinding>() {

    private val roomViewModel by activityViewModels<RoomViewModel>()

    // Fragment-scoped view model that follows the activity's room service connection
    private val exitViewModelLazy by lazy {
        // The cast throws ClassCastException if the host is not a RoomActivity. Because
        // viewLifecycleOwner is read below, the first access must come after the fragment's view
        // exists, or it throws IllegalStateException.
        val owner = requireActivity() as RoomActivity
        val exitViewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)
            .get(RoomExitViewModel::class.java)
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        // LiveData replays the current value, so a service that is already connected is bound
        // straight away.
        owner.viewModel.roomServiceLiveData.observe(viewLifecycleOwner) { service ->
            if (service == null) {
                exitViewModel.clearRoomService()
            } else {
                exitViewModel.bindRoomService(service)
            }
        }
        exitViewModel
    }

    /**
     * Holds the last exitAllowed emission for the leave button. It is null until the first
     * emission, and the leave button treats null like false.
     */
    private var exitAllowedValue: Boolean? = null

    /**
     * These flags let the window draw behind the system bars and extend past the screen limits, so
     * the panel can cover the full height.
     */
    override fun addWindowFlags(flag: Int): Int {
        return flag or
                WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (dialog != null && dialog!!.window != null) {
            val window = dialog!!.window
            // Converts 255dp to pixels, rounded to the nearest pixel; for example, at density 3.0
            // this is 255 × 3 + 0.5 = 765.5, which becomes 765. The height fills the screen.
            window!!.setLayout(
                (255f * BaseApp.getInstance().context
                    .resources.displayMetrics.density + 0.5f).toInt(),
                WindowManager.LayoutParams.MATCH_PARENT
            )
            val top = requireActivity().window.decorView.findViewById<View>(
                Window.ID_ANDROID_CONTENT
            ) as ViewGroup
        }
    }

    /**
     * Anchors the panel on the end side: right in left-to-right layouts and left in RTL.
     * getAnimationStyle below picks its matching style by the same test.
     */
    override fun getGravity(): Int
        = if (!(resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) Gravity.RIGHT else Gravity.LEFT

    override fun getAnimationStyle(): Int
        = if (!(resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) R.style.EndShowDialogStyle else R.style.EndShowDialogStyleLdrtl

    /**
     * -1 is the value of MATCH_PARENT.
     */
    override fun getDialogHeight(): Int
        = -1

    override fun getThemeResId(): Int
        = R.style.style_full_screen_dialog

    override fun bindData() {
        // This observer uses the fragment itself as lifecycle owner, not its view. Touching
        // exitViewModelLazy here also creates the view model and starts the service observer.
        exitViewModelLazy.exitAllowed.observe(this) { allowed ->
            exitAllowedValue = allowed
        }
        binding<ButtonBarBinding>().buttonOne.setThrottleClick(500) {
            // The leave button checks only the cached value. The minimize button below reads
            // exitAllowed directly at tap time.
            if (exitAllowedValue == true) {
                ToastUtils.showToast(R.string.voiceroom_tips_can_no_exit_game)
            } else {
                (getActivity() as? RoomActivity)?.let {
                    // The order is: exit the room through the view model, dismiss the dialog, then
                    // finish the activity. If the host is not a RoomActivity, the tap does nothing
                    // and the dialog stays open.
                    roomViewModel.exitRoom(it)
                    dismissAllowingStateLoss()
                    it.finish()
                }
            }
        }
        binding<ButtonBarBinding>().buttonTwo.setThrottleClick(500) {
            val exit = exitViewModelLazy
            val seatType =
                exit.roomService?.getRoomInfo()?.micMode
            // The result is null when there is no service, no room info or no micMode, and then
            // neither branch runs, so the tap is ignored. It is true for a game or special seat
            // mode even if exitAllowed is false.
            val result = seatType?.let {
                SeatsType.isGameSeat(it) || SeatsType.isSpecialSeat(it) ||
                        exit.exitAllowed.value == true
            }

            if (result == true) {
                ToastUtils.showToast(R.string.voiceroom_tips_can_no_exit_game)
            } else if (result == false) {
                (getActivity() as? RoomActivity)?.let {
                    dismissAllowingStateLoss()
                    val viewModel = roomViewModel
                    // Minimize the room: notify the room listeners and unbind from the room service
                    if (viewModel.isBound) {
                        try {
                            // The room services hear onAttach before the unbind, while the service
                            // is still bound.
                            viewModel.roomService?.roomModel?.allService?.forEach { listener ->
                                listener.onAttach()
                            }
                            // isBound is cleared whether or not unbindService throws, so the flag
                            // never stays true after an attempt.
                            it.unbindService(viewModel.serviceConnection)
                            viewModel.isBound = false
                        } catch (e: Exception) {
                            AppLog.e(viewModel.logTag, "onMinimizeRoom unbindService error", e)
                            viewModel.isBound = false
                        }
                    }
                    // The activity finishes whether or not the service was bound.
                    it.finish()
                }
            }

        }
        binding<ButtonBarBinding>().buttonThree.setThrottleClick(500) {
            // Without room info or a roomId, the tap returns early and this dialog stays open.
            val bean = roomViewModel.roomInfo.value ?: return@setThrottleClick
            val roomId = bean.roomId ?: return@setThrottleClick
            // The cast throws if the route produces anything other than a DialogFragment.
            val dialogFragment = ARouter
                .getInstance().build("/model_room/ReportDialog")
                .withIntegerArrayList(
                    "list", arrayListOf(
                        R.string.voiceroom_text_room_report_1,
                        R.string.voiceroom_text_room_report_2,
                        R.string.voiceroom_text_room_report_3,
                        R.string.voiceroom_text_room_report_4,
                    )
                )
                .withString("reportId", roomId)
                .withString("isRoom", "YES")
                .navigation() as DialogFragment
            // The report dialog is shown on the parent fragment manager before this dialog
            // dismisses, so it does not depend on this fragment.
            dialogFragment.show(parentFragmentManager, null)
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each required child is looked up in a fixed order. id is always set to the view about to be
     * checked, so the exception names the first one that is missing.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(R.layout.dialog_room_exit, container, false)
        var id = R.id.blurView
        val blurView = ViewBindingHelper.findChildViewById(R.id.blurView, view)
        if (blurView != null) {
            id = R.id.bottomLine
            if ((ViewBindingHelper.findChildViewById(R.id.bottomLine, view) as NavigationBarHeightView?) != null) {
                id = R.id.iBtnChatRoomExitExitRoom
                val exitButton =
                    ViewBindingHelper.findChildViewById(R.id.iBtnChatRoomExitExitRoom, view) as ImageButton?
                if (exitButton != null) {
                    id = R.id.iBtnChatRoomExitKeepRoom
                    val keepButton =
                        ViewBindingHelper.findChildViewById(R.id.iBtnChatRoomExitKeepRoom, view) as ImageButton?
                    if (keepButton != null) {
                        id = R.id.iBtnChatRoomExitReportRoom
                        val reportButton =
                            ViewBindingHelper.findChildViewById(R.id.iBtnChatRoomExitReportRoom, view) as ImageButton?
                        if (reportButton != null) {
                            id = R.id.tvChatRoomExitRoom
                            if ((ViewBindingHelper.findChildViewById(R.id.tvChatRoomExitRoom, view) as TextView?) != null) {
                                id = R.id.tvChatRoomKeepRoom
                                if ((ViewBindingHelper.findChildViewById(R.id.tvChatRoomKeepRoom, view) as TextView?) != null) {
                                    id = R.id.tvChatRoomReport
                                    if ((ViewBindingHelper.findChildViewById(R.id.tvChatRoomReport, view) as TextView?) != null) {
                                        return ButtonBarBinding(
                                            view as ConstraintLayout, blurView, exitButton, keepButton,
                                            reportButton
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
