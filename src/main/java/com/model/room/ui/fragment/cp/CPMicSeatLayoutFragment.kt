/*
 * Shows a looping CP animation on the mic-seat layout while the first two seats are both occupied,
 * and lets the room owner start a CP proposal to another seated user. Clicking the animation
 * records a pending target and asks the CP view model to check it. The matching status result then
 * opens the propose dialog, which sends the proposal back through the same view model. Other
 * view-model events open the invite-accept dialog or a routed charge dialog. The
 * voiceRoomViewModels helper creates fragment-scoped view models that receive the hosting
 * activity's room state.
 */
package com.model.room.ui.fragment.cp

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import databinding.FragmentCpMicSeatLayoutBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.setVisibleOrGone
import com.base.common.view.videoPhotoView.clickWithDelay
import com.base.network.bean.UserInfoBean
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.cp.InviteCpAcceptDialog
import com.model.room.ui.dialog.cp.InviteCpProposeDialog
import com.model.room.ui.viewmodel.RoomMicViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.cp.CPMicSeatLayoutViewModel
import com.model.room.ui.viewmodel.cp.CPMicSeatLayoutViewModel.CheckCpStatusBean as ProposeTarget
import voiceroom.BaseRoomViewModel

class CPMicSeatLayoutFragment : BaseFragment<FragmentCpMicSeatLayoutBinding>() {

    /**
     * These two view models live in this fragment's store and get room changes through
     * voiceRoomViewModels, while the room view model is shared with the activity.
     */
    private val cpViewModel by voiceRoomViewModels<CPMicSeatLayoutViewModel>()
    private val roomMicViewModelLazy by voiceRoomViewModels<RoomMicViewModel>()
    private val roomViewModelLazy by activityViewModels<RoomViewModel>()

    /**
     * Set just before a status check is sent, so only the result for that request opens a dialog;
     * it is cleared once that result is handled.
     */
    private var pendingTarget: ProposeTarget? = null

    override fun createBinding(inflater: LayoutInflater) = FragmentCpMicSeatLayoutBinding.inflate(inflater)

    override fun initView() {
        binding.svgaCp.loadSvgaAsset("room_cp_mic_seat_anim.svga")
        // Only seat indexes 0 and 1 decide visibility: for example a user at index 0 and an empty
        // seat at index 1 hide the animation and stop it.
        roomMicViewModelLazy.micListData.observe(this) {
            val first = it.getOrNull(0)?.user
            val second = it.getOrNull(1)?.user
            val hasCp = first != null && second != null

            binding.svgaCp.setVisibleOrGone(hasCp)
            if (hasCp) {
                // The isAnimating checks keep each mic-list update from restarting or stopping the
                // animation more than once.
                if (!binding.svgaCp.isAnimating) {
                    binding.svgaCp.startSvga()
                }
            } else {
                if (binding.svgaCp.isAnimating) {
                    binding.svgaCp.stopSvga(false)
                }
            }
        }

        cpViewModel.proposeInvite.observe(this) {
            it ?: return@observe
            //被邀请
            InviteCpAcceptDialog().apply {
                arguments = Bundle().apply {
                    putSerializable("InviteCpAcceptData", it)
                }
            }.show(parentFragmentManager, InviteCpAcceptDialog::class.java.simpleName)
            // Resetting the value consumes the event, so a later emission or re-observation stops
            // at the null check instead of opening a second dialog.
            cpViewModel.proposeInvite.value = null
        }
        cpViewModel.checkCpStatus.observe(this) { t ->
            if (t != pendingTarget) return@observe
            pendingTarget = null
            // A true allNoCp opens the propose dialog; false or null shows the already-has-CP
            // toast.
            if (t?.allNoCp == true) {
                InviteCpProposeDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("user", t.otherUser)
                    }
                    // The dialog's selection goes straight back to proposeCp, so the request runs
                    // through the fragment's CP view model.
                    proposeCallback = { userId, itemId, roomId ->
                        cpViewModel.proposeCp(userId, itemId, roomId)
                    }
                }.show(parentFragmentManager, InviteCpProposeDialog::class.java.simpleName)
            } else {
                ToastUtils.showToast(R.string.voiceroom_build_cp_had_cp_tips)
            }
        }

        cpViewModel.alreadyHasCp.observe(this) { t ->
            if (t != true) return@observe
            // Consumed like proposeInvite, so the charge dialog shows once per true value.
            cpViewModel.alreadyHasCp.value = null
            val userInfo = UserInfoBean.getUserInfoCache()
            // First-charge users get the first-charge dialog; everyone else, including a missing
            // cached user, gets the start-charge dialog.
            if (userInfo?.hasFirstCharge() == true) {
                val fragmentManager = childFragmentManager
                // Both charge dialogs use the same tag in the child manager, so one that is
                // already added blocks showing either of them again.
                val existing = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                if (existing == null || !existing.isAdded) {
                    (ARouter.getInstance().build("/model_base_common/FirstChargeDialog")
                        .navigation() as DialogFragment)
                        .showNow(fragmentManager, DialogFragment::class.java.name)
                }
            } else {
                val fragmentManager = childFragmentManager
                val existing = fragmentManager.findFragmentByTag(DialogFragment::class.java.name)
                if (existing == null || !existing.isAdded) {
                    (ARouter.getInstance().build("/model_base_common/StartChargeDialog")
                        .withString(
                            "tips",
                            null
                        )
                        .navigation() as DialogFragment)
                        .show(fragmentManager, DialogFragment::class.java.name)
                }
            }
        }
    }

    override fun initListener() {
        binding.svgaCp.clickWithDelay(500L) {
            // A missing room info counts as not owner.
            val isOwner = roomViewModelLazy.roomInfo.value?.isOwner == true
            if (!isOwner) {
                ToastUtils.showToast(R.string.voiceroom_cp_invite_no_owner)
                return@clickWithDelay
            }
            val myId = UserInfoBean.getUserInfoCache()?.id
            // The first two seats are the CP pair and are skipped. The first later seat with a
            // user other than the current user is picked, so seats [A, B, me, D] pick D. If no
            // such seat exists, the not-on-mic toast shows.
            roomMicViewModelLazy.micListData.value?.drop(2)?.find {
                it.user != null && it.user?.id != myId
            }?.let {
                val user = it.user ?: return@let
                ProposeTarget(user).apply {
                    // Stored before the check starts, so a result delivered right away still
                    // matches.
                    pendingTarget = this
                    cpViewModel.checkUserHadCp(this)
                }
            }
            ?: ToastUtils.showToast(R.string.voiceroom_build_cp_np_on_mic)
        }
    }

    override fun initEvent() {
    }

}

/**
 * Lazily creates a fragment-scoped view model that follows the room state of the hosting [RoomActivity].
 */
private inline fun <reified VM : BaseRoomViewModel> Fragment.voiceRoomViewModels(): Lazy<VM> =
    object : Lazy<VM> {
        private var cached: VM? = null

        override val value: VM
            get() {
                // Throws if the fragment is detached or hosted by anything other than
                // RoomActivity. This runs on every access, even after caching.
                val roomActivity = requireActivity() as RoomActivity
                cached?.let { return it }
                // Scoped to the fragment's own store, so the instance lasts as long as the
                // fragment.
                val viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[VM::class.java]
                // Uses the fragment's own lifecycle, so the observer outlives view recreation. A
                // null state clears the view model instead of passing it on.
                roomActivity.roomModel().roomState.observe(this@voiceRoomViewModels) { state ->
                    if (state == null) {
                        viewModel.onRoomCleared()
                    } else {
                        viewModel.onRoomChanged(state)
                    }
                }
                // Caching means the room-state observer is registered only on the first access to
                // each property.
                cached = viewModel
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }
