/*
 * Sets up a tab indicator for the room preview chat with three tabs: all, chat and gift. The tab
 * titles come from titleIds, and a ChatTabAdapter is built with this fragment. The layout's
 * indicator view is checked on inflation. The lifecycle overrides are final, so subclasses cannot
 * change this setup.
 */
package com.model.room.ui.fragment.voiceroomPreview.chat

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.base.common.base.base.BaseFragment
import com.cheers.samer.R
import app.ui.binding.RoomTabHolder as RoomPreviewChatBinding
import net.lucode.hackware.magicindicator.MagicIndicator
import tabadapter.ChatTabAdapter
import tabnavigator.ChatTabNavigator
import views.ViewFinder as ViewLookup
open class RoomPreviewChatFragment : BaseFragment<RoomPreviewChatBinding>() {
    /**
     * Holds the title string ids in tab order.
     */
    val titleIds = ArrayList<Int>()
    final override fun initView() {
        // Cleared before refilling, so running initView again does not add duplicate tabs.
        titleIds.clear()
        titleIds.add(R.string.voiceroom_text_all)
        titleIds.add(R.string.voiceroom_text_chat)
        titleIds.add(R.string.voiceroom_text_gift)
        val commonNavigator = ChatTabNavigator(context)
        commonNavigator.adapter = ChatTabAdapter(this)
        binding.indicator.navigator = commonNavigator
        // Selects index 0, so the indicator starts on the first tab.
        binding.indicator.onPageSelected(0)
    }

    final override fun inflateBinding(inflater: LayoutInflater): RoomPreviewChatBinding {
        val view = inflater.inflate(R.layout.fragment_room_preview_chat, null, false)
        // The nullable cast lets a missing view reach the throw with its resource name instead of
        // failing at the cast.
        val indicator = ViewLookup.findChildViewById(R.id.voiceRoomMiVoiceRoomChat, view) as MagicIndicator?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.voiceRoomMiVoiceRoomChat)
            )
        return RoomPreviewChatBinding(view as LinearLayout, indicator)
    }

    final override fun initData() {

    }

    final override fun initListener() {

    }

}
