package com.model.room.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import views.ViewFinder
import com.base.common.base.base.BaseFragment
import com.base.common.utils.CommonUtils
import com.base.common.utils.isVisible
import com.base.common.utils.isVisibleOrGone
import com.base.common.view.videoPhotoView.ClickUtils
import com.base.common.widget.NavigationBarHeightView
import com.cheers.samer.R
import com.model.room.services.RoomRtcModel
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.ApplyUpMicWaitingFragment
import com.model.room.ui.dialog.AudienceApplyUpMicDialog
import com.model.room.ui.dialog.RoomChatInputDialog
import com.model.room.ui.dialog.RoomEmojiDialog
import com.model.room.ui.dialog.giftDialog.RoomGiftDialog
import com.model.room.ui.dialog.voiceroom.RoomFunctionDialog
import com.model.room.ui.viewmodel.RoomBottomBarViewModel
import com.model.room.ui.viewmodel.RoomViewModel
import app.ui.binding.RoomGiftHolder
import zaltebex.Refreshable
import listener.TimeoutListener
import router.Router

class RoomBottomBarFragment : BaseFragment<RoomGiftHolder>(), TimeoutListener, Refreshable {

    private val roomViewModel by activityViewModels<RoomViewModel>()
    private val bottomBarViewModelDelegate = BottomBarViewModelDelegate(this)
    private val conversationDialogTag = "conversationDialogTag"

    override fun onDestroyView() {
        super.onDestroyView()
        bottomBarViewModelDelegate.value.apply {
            unreadCount.value = msgService.totalUnreadCount
            msgServiceObserve.observeRecentContact(observer, false)
        }
    }

    override fun onTimeout() {
        binding.root.isVisible = true
    }

    override fun refresh() {
        binding.root.isVisibleOrGone = true
    }

    override fun initView() = bottomBarViewModelDelegate.value.run {

        unreadCount.observe(this@RoomBottomBarFragment) { num -> binding.vVoiceRoomBottomBarMsgUnread.isVisibleOrGone = num > 0 }

        roomViewModel.micState.observe(this@RoomBottomBarFragment) { state ->
            binding.ivMicrophone.isVisibleOrGone = state?.visible == true
            binding.ivMicrophone.isSelected = state?.locked == true
        }

        roomViewModel.roomInfo.observe(this@RoomBottomBarFragment) { info ->
            binding.clApplyMicList.isVisibleOrGone = !info.isFree
        }

        roomViewModel.micCount.observe(this@RoomBottomBarFragment) { count ->
            binding.tvApplyUpMicCount.isVisibleOrGone = count > 0
        }

        roomViewModel.roomUpdate.observe(this@RoomBottomBarFragment) { room ->
            binding.clApplyMicList.isVisibleOrGone = !room.isMicFree()
            binding.tvApplyUpMicCount.isVisibleOrGone = false
        }

        unreadCount.value = msgService.totalUnreadCount
        msgServiceObserve.observeRecentContact(observer, true)
    }

    // Looks up every child view; the id of the first missing one is reported in the exception
    override fun createBinding(inflater: LayoutInflater): RoomGiftHolder {
        val view = inflater.inflate(R.layout.fragment_room_bottom_bar, null, false)
        var id = R.id.bottomLine
        if (ViewFinder.findChildViewById<NavigationBarHeightView>(R.id.bottomLine, view) != null) {
            id = R.id.clApplyMicList
            val clApplyMicList = ViewFinder.findChildViewById<ConstraintLayout>(R.id.clApplyMicList, view)
            if (clApplyMicList != null) {
                id = R.id.ivApplyUpMicList
                val ivApplyUpMicList = ViewFinder.findChildViewById<ImageView>(R.id.ivApplyUpMicList, view)
                if (ivApplyUpMicList != null) {
                    id = R.id.ivChatEmoji
                    val ivChatEmoji = ViewFinder.findChildViewById<ImageView>(R.id.ivChatEmoji, view)
                    if (ivChatEmoji != null) {
                        id = R.id.ivFunc
                        val ivFunc = ViewFinder.findChildViewById<ImageView>(R.id.ivFunc, view)
                        if (ivFunc != null) {
                            id = R.id.ivMicrophone
                            val ivMicrophone = ViewFinder.findChildViewById<ImageView>(R.id.ivMicrophone, view)
                            if (ivMicrophone != null) {
                                id = R.id.ivP2pChatMsg
                                val ivP2pChatMsg = ViewFinder.findChildViewById<ImageView>(R.id.ivP2pChatMsg, view)
                                if (ivP2pChatMsg != null) {
                                    id = R.id.llChat
                                    val llChat = ViewFinder.findChildViewById<LinearLayout>(R.id.llChat, view)
                                    if (llChat != null) {
                                        id = R.id.svgaSendGift
                                        val svgaSendGift = ViewFinder.findChildViewById<ImageView>(R.id.svgaSendGift, view)
                                        if (svgaSendGift != null) {
                                            id = R.id.tvApplyUpMicCount
                                            val tvApplyUpMicCount = ViewFinder.findChildViewById<View>(R.id.tvApplyUpMicCount, view)
                                            if (tvApplyUpMicCount != null) {
                                                id = R.id.vVoiceRoomBottomBarMsgUnread
                                                val vVoiceRoomBottomBarMsgUnread =
                                                    ViewFinder.findChildViewById<View>(R.id.vVoiceRoomBottomBarMsgUnread, view)
                                                if (vVoiceRoomBottomBarMsgUnread != null) {
                                                    return RoomGiftHolder(
                                                        view as ConstraintLayout, clApplyMicList, ivApplyUpMicList,
                                                        ivChatEmoji, ivFunc, ivMicrophone, ivP2pChatMsg, llChat,
                                                        svgaSendGift, tvApplyUpMicCount, vVoiceRoomBottomBarMsgUnread,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() = Unit

    override fun initListener() {
        ClickUtils.setOnThrottleClick(binding.ivP2pChatMsg, 500) {
            val fragment = Router.getInstance().build("/model_chat/RoomConversationDialog").navigation() as DialogFragment
            CommonUtils.showDialog(fragment, parentFragmentManager, conversationDialogTag)
        }
        ClickUtils.setOnThrottleClick(binding.llChat, 500) {
            RoomChatInputDialog().show(parentFragmentManager, "RoomChatInputDialog")
        }
        ClickUtils.setOnThrottleClick(binding.ivFunc, 500) {
            RoomFunctionDialog().show(parentFragmentManager, "RoomFunctionDialog")
        }
        ClickUtils.setOnThrottleClick(binding.svgaSendGift, 500) {
            if (parentFragmentManager.findFragmentByTag("RoomGiftDialog")?.isAdded != true) {
                val dialog = RoomGiftDialog()
                val manager = parentFragmentManager
                val existing = manager.findFragmentByTag("RoomGiftDialog")
                if (existing == null || !existing.isAdded) {
                    dialog.show(manager, "RoomGiftDialog")
                }
            }
        }
        ClickUtils.setOnThrottleClick(binding.ivMicrophone, 500) {
            roomViewModel.roomService?.getService(RoomRtcModel::class.java)?.let { it.updateMicState(!binding.ivMicrophone.isSelected) }
        }
        ClickUtils.setOnThrottleClick(binding.ivChatEmoji, 500) {
            RoomEmojiDialog().show(childFragmentManager, "VoiceRoomEmoticonsDialog")
        }
        ClickUtils.setOnThrottleClick(binding.ivApplyUpMicList, 500) {
            val roomInfo = roomViewModel.roomInfo.value
            if (roomInfo?.isOwner == true || roomInfo?.isManager == true) {
                ApplyUpMicWaitingFragment().show(childFragmentManager, "ApplyUpMicWaitingFragment")
            } else {
                AudienceApplyUpMicDialog().show(childFragmentManager, "AudienceApplyUpMicDialog")
            }
        }
    }

    class BottomBarViewModelDelegate(private val fragment: Fragment) : Lazy<RoomBottomBarViewModel> {
        private var cachedViewModel: RoomBottomBarViewModel? = null

        override val value: RoomBottomBarViewModel
            get() {
                val activity = fragment.requireActivity() as RoomActivity
                var viewModel = cachedViewModel
                if (viewModel == null) {
                    viewModel = ViewModelProvider(
                        fragment.viewModelStore,
                        fragment.defaultViewModelProviderFactory,
                    ).get(RoomBottomBarViewModel::class.java)
                    activity.viewModel.binderLiveData.observe(fragment) {
                        if (it == null) viewModel.clearBinder()
                        else viewModel.binder = it
                    }
                    cachedViewModel = viewModel
                }
                return viewModel
            }

        override fun isInitialized(): Boolean = cachedViewModel != null
    }
}
