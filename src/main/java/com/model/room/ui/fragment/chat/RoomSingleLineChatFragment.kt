/*
 * Shows the most recent room chat message on one line and reports where that line sits on screen.
 * The host RoomActivity's binder LiveData feeds two view models: a fragment-scoped one whose
 * barrage LiveData fills the avatar, nickname and text, and an activity-scoped RoomRectViewModel.
 * A tap opens the full chat message dialog. A global layout listener measures the root view after
 * each layout pass and pushes its screen rectangle into RoomRectViewModel. onDestroyView removes
 * that listener.
 */
package com.model.room.ui.fragment.chat

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentRoomSingleLineChatBinding
import com.base.common.base.base.BaseFragment
import com.base.common.utils.applyGradientText
import com.base.common.utils.dp
import com.base.common.utils.ImageViewUtils.loadImageSized
import com.base.common.utils.resolveUrl
import com.base.common.utils.setVisibleOrGone
import com.base.common.utils.showDialog
import com.base.common.view.videoPhotoView.setOnThrottleClickListener
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.dialog.RoomChatMessageDialog
import com.model.room.ui.viewmodel.RoomRectViewModel
import com.model.room.ui.viewmodel.RoomSingleLineChatViewModel
import java.lang.ref.WeakReference

class RoomSingleLineChatFragment : BaseFragment<FragmentRoomSingleLineChatBinding>() {
    /**
     * Holds the exact listener added in initListener, so onDestroyView can remove it; null when
     * none is registered.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * This is fragment-scoped and created lazily. Its first use registers an observer on the
     * fragment's own lifecycle, so it keeps receiving binder changes across view recreation.
     */
    private val chatViewModel: RoomSingleLineChatViewModel by lazy {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        val activity = requireActivity() as RoomActivity

        ViewModelProvider(
            this.viewModelStore,
            this.defaultViewModelProviderFactory
        )[RoomSingleLineChatViewModel::class.java].also { viewModel ->
            activity.viewModel.binderLiveData.observe(this@RoomSingleLineChatFragment) { binder ->
                if (binder == null) {
                    // LiveData hands the current binder to a new active observer, so a binder that
                    // is already connected reaches the view model without waiting for a change.
                    viewModel.clearBinder()
                } else {
                    viewModel.onServiceConnected(binder)
                }
            }
        }
    }

    // Activity scope：绑定到宿主 Activity
    private val activityViewModel: RoomRectViewModel by lazy {
        val activity = requireActivity() as RoomActivity
        // Keyed to the activity's store, so every fragment of this activity that asks for
        // RoomRectViewModel gets this same instance. Its binder observer is owned by the activity,
        // so it outlives this fragment's view.
        ViewModelProvider(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory
        )[RoomRectViewModel::class.java].also { viewModel ->
            activity.viewModel.binderLiveData.observe(activity) { binder ->
                if (binder == null) {
                    viewModel.clearBinder()
                } else {
                    viewModel.onServiceConnected(binder)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detached before the base teardown runs, so no later layout pass measures a destroyed
        // view; the field is then cleared so it is not removed twice.
        layoutListener?.let {
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        layoutListener = null

        super.onDestroyView()
    }

    override fun initView() {
        // Each message overwrites the previous one in place; llMsg becomes visible on the first
        // message and nothing here hides it again.
        chatViewModel.barrageTextLiveData.observe(this) { chatMsg ->
            binding.apply {
                // 加载头像
                val chatUser = chatMsg.user
                // Loaded at a fixed 20dp square; a missing user passes a null avatar into
                // resolveUrl.
                ivAvatar.loadImageSized(
                    chatUser?.avatar.resolveUrl(),
                    20f.dp,
                    20f.dp,
                )

                // 昵称
                tvNickname.text = chatUser?.nickname

                // 应用用户定义的昵称颜色
                tvNickname.applyGradientText(chatUser?.vipLevel.toString(), R.color.color_b1b1b1)

                // 内容
                tvText.text = chatMsg.text

                // 显示
                llMsg.setVisibleOrGone(true)
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentRoomSingleLineChatBinding {
        return FragmentRoomSingleLineChatBinding.inflate(inflater)
    }

    override fun initListener() {
        binding.apply {
            // Clicks are throttled with a 500 ms interval; the dialog is placed in the child
            // fragment manager under a fixed tag.
            clickView.setOnThrottleClickListener(500L) {
                RoomChatMessageDialog().showDialog(
                    childFragmentManager,
                    "VoiceRoomChatMsgDialog"
                )
            }

            // Reading activityViewModel here creates it lazily. The listener is stored before it
            // is registered, so onDestroyView can always find it.
            LayoutListener(this@RoomSingleLineChatFragment, binding, activityViewModel).apply {
                this@RoomSingleLineChatFragment.layoutListener = this

                binding.root.viewTreeObserver.addOnGlobalLayoutListener(this)
            }
        }
    }

    override fun initData() {
    }

    /**
     * Holds only weak references, so the view tree observer never keeps the fragment, binding or
     * view model alive.
     */
    private class LayoutListener(
        fragment: RoomSingleLineChatFragment,
        binding: FragmentRoomSingleLineChatBinding,
        layoutViewModel: RoomRectViewModel
    ) :
        ViewTreeObserver.OnGlobalLayoutListener {
        private val fragmentRef = WeakReference(fragment)
        private val bindingRef = WeakReference(binding)
        private val viewModelRef = WeakReference(layoutViewModel)

        override fun onGlobalLayout() {
            val fragment = fragmentRef.get() ?: return
            val gftBuyEntryBinding = bindingRef.get() ?: return
            val bulletScreenAuctionViewModel =
                viewModelRef.get() ?: return

            // Skips measuring once the fragment is detached or its lifecycle has dropped below
            // CREATED.
            if (fragment.isAdded && fragment.lifecycle.currentState >= Lifecycle.State.CREATED) {
                val location = IntArray(2)
                val element = gftBuyEntryBinding.root
                element.getLocationOnScreen(location)
                val x = location[0]
                val y = location[1]
                // These are right and bottom coordinates, not sizes. For example, location (40,
                // 900) with a 300×60 view gives Rect(40, 900, 340, 960).
                val width = x + element.width
                val height = y + element.height
                // Sent on every global layout pass, even when the rectangle has not changed.
                bulletScreenAuctionViewModel.updateRect(Rect(x, y, width, height))
            }
        }
    }
}
