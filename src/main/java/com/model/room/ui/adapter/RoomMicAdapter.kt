/*
 * Binds the cells for microphone seats. The full bind hands the MicInfo to the avatar view, then
 * shows the nickname and charm for an occupied seat, or a 1-based seat number for an empty one.
 * The payload bind updates only the part named by each MicDiff constant, and an emoji bean payload
 * plays that emoji. mode picks the view type, and so the layout. switchState controls the divider
 * for occupied seats. Both are read only during binding. onViewRecycled stops the emoji and clears
 * the avatar's PAG animation before the holder is reused.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.MicItemBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ViewUtils
import com.base.network.bean.RoomInfoBean.MicInfo
import com.cheers.samer.R
import com.model.room.bean.msgattachments.UserSendEmojiAttachment
import com.model.room.widgets.diff.MicDiff

class RoomMicAdapter : BaseBindingAdapter<MicInfo?, ViewBinding>() {
    /**
     * The divider of an occupied seat is made visible only when this equals "OFF". Null and any
     * other value hide it.
     */
    var switchState: String? = null
    /**
     * Read by getDefItemViewType: "THIRTY" maps to type 1, "TWENTY" to type 2, and anything else,
     * including null, to the base type.
     */
    var mode: String? = null

    companion object {}

    override fun convert(holder: ViewBindingHolder, item: MicInfo?, payloads: List<Any>) {
        val binding = holder.binding as MicItemBinding
        // Each payload is handled on its own, so one notification can carry several changes. Emoji
        // beans are played for 2000, and any other payload is ignored.
        payloads.forEach {
            when (it) {
                MicDiff.AVATAR -> binding.avatarView.setMicInfoForAvatar(item?.user?.avatar)
                MicDiff.HEAD -> binding.avatarView.setMicInfoForHead(item?.user?.head, item?.user?.headResourceType)
                MicDiff.NICKNAME -> {
                    binding.nicknameText.text = item?.user?.nickname
                    ViewUtils.applyGradientText(binding.nicknameText,item?.user?.vipLevel?.toString(), R.color.color_white)
                }

                MicDiff.STATUS -> binding.avatarView.setMicInfoForStatus(item?.status)
                MicDiff.LOCK -> binding.avatarView.setMicInfoForLock(item?.lock)
                // A missing charm is shown as "0".
                MicDiff.CHARM -> binding.weightText.text = item?.user?.charm ?: "0"
                is UserSendEmojiAttachment.UserSendEmojiBean -> binding.sendEmojiView.showEmojiGame(it.getEmojiGame(), false, 2000)
                else -> {}
            }
        }
    }

    // Thirty- and twenty-seat rooms use their own item layouts
    override fun getDefItemViewType(position: Int): Int {
        // The type depends only on mode, never on position, so every cell in the list shares one
        // layout.
        return when (mode) {
            "THIRTY" -> 1
            "TWENTY" -> 2
            else -> super.getDefItemViewType(position)
        }
    }

    override fun createBinding(parent: ViewGroup, viewType: Int, inflater: LayoutInflater): ViewBinding {
        // Types 1 and 2 match getDefItemViewType, and every other type falls back to the standard
        // layout. All three layouts are bound through MicItemBinding, so each must contain the
        // views that binding expects.
        return when (viewType) {
            1 -> MicItemBinding.bind(inflater.inflate(R.layout.item_room_mic_thirty, parent, false))
            2 -> MicItemBinding.bind(inflater.inflate(R.layout.item_room_mic_twenty, parent, false))
            else -> MicItemBinding.bind(inflater.inflate(R.layout.item_room_mic, parent, false))
        }
    }

    override fun onViewRecycled(holder: ViewBindingHolder) {
        val binding = holder.binding as MicItemBinding
        // The emoji view and the PAG avatar are reset before super so a reused holder does not
        // keep showing the previous seat's animation.
        binding.sendEmojiView.stopShow()
        binding.avatarView.mBinding.pagVoiceRoomMicBaseAvatar.apply {
            source = null
            clearPag()
            visibility = View.GONE
        }
        super.onViewRecycled(holder)
    }

    override fun convert(holder: ViewBindingHolder, item: MicInfo?) {
        val binding = holder.binding as MicItemBinding
        binding.avatarView.setMicInfo(item)
        val user = item?.user
        val dividerView = binding.bgView
        val positionTextView = binding.positionText
        val charmTextView = binding.weightText
        val nameTextView = binding.nicknameText
        // A non-null user marks an occupied seat. Otherwise the seat is empty and shows its number
        // instead of name and charm.
        if (user != null) {
            nameTextView.text = user.nickname
            charmTextView.visibility = View.VISIBLE
            ViewUtils.setViewVisible(dividerView, switchState == "OFF")
            charmTextView.text = user.charm ?: "0"
            positionTextView.visibility = View.GONE
        } else {
            nameTextView.text = ""
            charmTextView.visibility = View.INVISIBLE
            dividerView.visibility = View.INVISIBLE
            positionTextView.visibility = View.VISIBLE
            // The seat number is layoutPosition plus one, so the first cell shows "1" and the
            // tenth shows "10".
            positionTextView.text = String.format("%s", holder.layoutPosition + 1)
        }
        ViewUtils.applyGradientText(nameTextView,item?.user?.vipLevel?.toString(), R.color.color_white)
        // Each full bind calls this with no emoji and true. Emoji for a seat arrive only through
        // the payload path.
        binding.sendEmojiView.showEmojiGame(null, true, 2000)
    }
}
