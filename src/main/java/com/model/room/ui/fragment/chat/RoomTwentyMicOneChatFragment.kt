/*
 * Shows a one-line preview of the latest chat text in a room: the sender's avatar, nickname and
 * text, read from an activity-scoped RoomChatViewModel. The view model is built on the first read
 * of voiceRoomViewModelLazy.value, and that read also hooks it to the activity's room LiveData, so
 * the fragment must be attached to a RoomActivity first. initEvent binds five views to
 * ChatClickListener indexes 0 to 4. The first four views forward tab actions through
 * notifyChildFragment to a ProgressListener fragment, and the avatar opens the sender's card.
 * onTimeout hides the root and refresh shows it again.
 */
package com.model.room.ui.fragment.chat

import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import zaltebex.ProgressListener
import zaltebex.Refreshable
import callbacks.TimeoutListener
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ViewUtils
import com.base.common.utils.findFragmentRecursive
import com.cheers.samer.R
import com.model.room.services.RoomModel
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.chat.RoomChatViewModel
import com.model.room.widgets.BaseRoomMsgAvatar
import databinding.RoomTwentyMicOneChatBinding

class RoomTwentyMicOneChatFragment : BaseFragment<RoomTwentyMicOneChatBinding>(), TimeoutListener, Refreshable {

    // Activity-scoped chat view model, kept in sync with the room data of the hosting RoomActivity
    val voiceRoomViewModelLazy: Lazy<RoomChatViewModel> = object : Lazy<RoomChatViewModel> {
        // Holds the view model after the first read so the room observer below is registered only
        // once per fragment instance.
        private var cached: RoomChatViewModel? = null

        override val value: RoomChatViewModel
            get() {
                // The cast runs on every read, even when cached, and throws if the host is not a
                // RoomActivity.
                val activity = requireActivity() as RoomActivity
                var viewModel = cached
                if (viewModel == null) {
                    // Keyed by the activity's store, so the same instance is returned to any
                    // caller using that store and it outlives this fragment.
                    val created = ViewModelProvider(
                        activity.viewModelStore,
                        activity.defaultViewModelProviderFactory
                    ).get(RoomChatViewModel::class.java)
                    // Observed with this fragment as owner, so room changes keep reaching the view
                    // model while the fragment lives; null room data clears it.
                    activity.viewModel.serviceLiveData.observe(this@RoomTwentyMicOneChatFragment) { data: RoomModel.EltaDex? ->
                        if (data == null) {
                            created.onRoomCleared()
                        } else {
                            created.onRoomChanged(data)
                        }
                    }
                    cached = created
                    viewModel = created
                }
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    override fun onTimeout() {
        ViewUtils.setHidden(binding.root, true)
    }

    override fun refresh() {
        ViewUtils.setVisibleOrGone(binding.root, true)
    }

    override fun initView() {}

    override fun createBinding(inflater: LayoutInflater): RoomTwentyMicOneChatBinding {
        val inflate = RoomTwentyMicOneChatBinding.inflate(inflater)
        return inflate
    }

    override fun initEvent() {
        // These indexes must match the branches in ChatClickListener.onClick.
        binding.tvAll.setOnClickListener(ChatClickListener(this, 0))
        binding.tvChat.setOnClickListener(ChatClickListener(this, 1))
        binding.tvGift.setOnClickListener(ChatClickListener(this, 2))
        binding.bgViewLine.setOnClickListener(ChatClickListener(this, 3))
        binding.vrVoiceRoomAvatar.setOnClickListener(ChatClickListener(this, 4))
    }

    override fun initListener() {
        // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Every
        // field read is null-safe: a message without data or user leaves the nickname empty and
        // the bubble as ": ".
        voiceRoomViewModelLazy.value.latestTextMessage.observe(viewLifecycleOwner) { it ->
            val msg = it.data
            binding.vrVoiceRoomAvatar.setAvatar(
                BaseRoomMsgAvatar.AvatarData(
                    msg?.user?.avatar,
                    msg?.user?.head,
                    msg?.user?.headResourceType,
                    null,
                    msg?.user?.headCustomized,
                    msg?.user?.nickname,
                )
            )
            binding.tvNickname.text = msg?.user?.nickname
            // The VIP level is passed as a string, or as null when absent, together with
            // R.color.color_white.
            ViewUtils.applyGradientText(binding.tvNickname, msg?.user?.vipLevel?.toString(), R.color.color_white)
            // A text of "hi" shows as ": hi".
            binding.flBubble.text = ": " + (msg?.text ?: "")
        }
    }

    // Passes the action on to a ProgressListener found among the activity's fragments
    fun notifyChildFragment(action: Int) {
        (findFragmentRecursive(
            requireActivity().supportFragmentManager.fragments
        ) as ProgressListener?)?.let {
            // Nothing happens when no fragment is found; a found fragment that is not a
            // ProgressListener makes the cast throw.
            it.showTwentyChatMsg(action)
        }
    }

}
