/*
 * Shows the room's chat-message area and picks which seat-mode chat fragment fills its wrapper,
 * based on the mic mode from room info and room updates on the activity-scoped view model. It also
 * adds and removes an expanded chat fragment in the parent fragment manager under a fixed tag, and
 * every open or close check looks it up by that tag. Closing passes the activity's fragments to
 * FragmentUtils so Refreshable ones are refreshed. Opening first does the same for
 * ChatExpandListener ones.
 */
package com.model.room.ui.fragment.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import app.ui.binding.RoomItemBaseBinding
import chatcallback.ChatContainerProvider
import chatcallback.ChatExpandListener
import zaltebex.ProgressListener
import zaltebex.Refreshable
import chatcallback.TwentyChatMsgHost
import com.base.common.base.base.BaseFragment
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import com.model.room.bean.SeatsType
import com.model.room.ui.viewmodel.RoomViewModel
import views.ViewFinder

class RoomChatMsgFragment : BaseFragment<RoomItemBaseBinding>(), ProgressListener {

    private val roomViewModel by activityViewModels<RoomViewModel>()

    /**
     * Tag for the seat-mode fragment in childFragmentManager, so switchChatMode can compare its
     * class with the wanted one.
     */
    private val chatMsgFragmentTag = "micChatMsgFragmentTag"

    /**
     * Both sources feed the same switch, so the mode follows whichever arrives last.
     */
    override fun initView() {
        // 监听房间信息
        roomViewModel.roomInfo.observe(this) { roomInfo ->
            switchChatMode(roomInfo.micMode)
        }

        roomViewModel.roomUpdate.observe(this) { roomUpdate ->
            switchChatMode(roomUpdate.micMode)
        }

    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun createBinding(inflater: LayoutInflater): RoomItemBaseBinding {
        val view = inflater.inflate(R.layout.fragment_room_chat_msg, null, false)
        val wrapper = ViewFinder.findChildViewById<FrameLayout>(R.id.fragmentChatMsgWrapper, view)
        // Fails fast, naming the resource, if the layout lacks the wrapper that switchChatMode
        // replaces into.
        if (wrapper == null) {
            val missingId = view.resources.getResourceName(R.id.fragmentChatMsgWrapper)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
        // The root view must itself be a FrameLayout, or this cast throws.
        return RoomItemBaseBinding(view as FrameLayout, 1)
    }

    /**
     * 切换房间上麦/排麦等消息
     */
    private fun switchChatMode(micMode: String?) {
        // A null mode becomes an empty string. A mode that fromMicMode cannot resolve keeps the
        // current fragment and only shows a toast.
        val seatsType = SeatsType.fromMicMode(micMode ?: "")
        if (seatsType == null) {
            ToastUtils.show(R.string.voiceroom_text_mic_mode_error)
            return
        }
        val currentFragment = childFragmentManager.findFragmentByTag(chatMsgFragmentTag)
        // If the same class is already shown, nothing is replaced, so repeated updates with an
        // unchanged mode do not recreate it.
        if (currentFragment?.javaClass == seatsType.chatFragmentClass) {
            return
        }
        // 如果已有消息片段或20人消息片段，则收起20人消息片段
        if (currentFragment != null
            || parentFragmentManager.findFragmentByTag("VoiceRoomTwentyChatMsgFragment") != null) {
            // This also runs dispatchFoldUpState when only the child fragment existed.
            hideTwentyChatMsg()
        }
        // 添加上麦/排麦消息片段
        val fragment = childFragmentManager.beginTransaction()
        fragment.replace(R.id.fragmentChatMsgWrapper, seatsType.chatFragmentClass, null, chatMsgFragmentTag)
        // Allowing state loss lets an observer switch after state is saved, but that change may be
        // lost on restore.
        fragment.commitAllowingStateLoss()
    }

    /**
     * 收起20人消息片段
     */
    override fun hideTwentyChatMsg() {
        val fragment =
            parentFragmentManager.findFragmentByTag("VoiceRoomTwentyChatMsgFragment")
        if (fragment is TwentyChatMsgHost) {
            fragment.hideTwentyChatMsg {
                // The tag is checked again inside the callback, so only the same instance is
                // removed if the tag has been reused by then.
                if (parentFragmentManager.findFragmentByTag("VoiceRoomTwentyChatMsgFragment") == fragment) {
                    val transaction = parentFragmentManager.beginTransaction()
                    transaction.remove(fragment)
                    transaction.commitAllowingStateLoss()
                }
                dispatchFoldUpState()
            }

        } else if (fragment != null) {
            val transaction = parentFragmentManager.beginTransaction()
            transaction.remove(fragment)
            transaction.commitAllowingStateLoss()
            dispatchFoldUpState()
        } else {
            // With no expanded fragment, the refresh still runs.
            dispatchFoldUpState()
        }
    }

    fun dispatchFoldUpState() {
        com.base.common.utils.FragmentUtils.forEachInstance(
            requireActivity().supportFragmentManager.fragments,
            Refreshable::class.java
        ) { item ->
            item.refresh()
        }
    }

    /**
     * 房间20人麦位展开
     */
    override fun showTwentyChatMsg(defaultTab: Int) {
        // Only one expanded panel can exist at a time.
        if (parentFragmentManager.findFragmentByTag("VoiceRoomTwentyChatMsgFragment") != null) {
            return
        }
        // 新建20人麦位片段
        var containerId = R.id.voiceRoomTwentyChatMsg
        // 当前页面可提供其他容器
        com.base.common.utils.FragmentUtils.forEachAs(requireActivity().supportFragmentManager.fragments) { provider: ChatContainerProvider ->
            containerId = provider.containerViewId()
        }

        // Listeners are notified before the panel is added.
        com.base.common.utils.FragmentUtils.forEachInstance(
            requireActivity().supportFragmentManager.fragments,
            ChatExpandListener::class.java
        ) {
            it.onChatExpand()
        }
        val fragment = parentFragmentManager.beginTransaction()
        // The target is containerId, which starts as voiceRoomTwentyChatMsg. Each
        // ChatContainerProvider visited overwrites it, so the last one wins.
        fragment.add(containerId, RoomExpandChatFragment().apply {
            arguments = Bundle().apply {
                putInt("default_tab", defaultTab)
            }
        }, "VoiceRoomTwentyChatMsgFragment")
        // commitNow makes the tag visible at once, so a quick repeated call returns early instead
        // of adding a second panel.
        fragment.commitNow()
    }

    companion object

}
