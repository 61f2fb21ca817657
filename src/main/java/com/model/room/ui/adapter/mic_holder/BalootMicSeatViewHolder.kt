/*
 * Holds the views of a Baloot game seat and styles its avatar once at creation: empty and locked
 * seat images, a default avatar image on a dark oval background, and a ring drawn over the avatar.
 */
package com.model.room.ui.adapter.mic_holder

import android.widget.ImageView
import com.cheers.samer.R
import app.ui.binding.EmojiGameBinding2
import viewholder.BaseViewHolder

class BalootMicSeatViewHolder(val binding: EmojiGameBinding2, val readyUserIds: Set<String>) : BaseViewHolder(binding.root) {
    var isReadOnly: Boolean = false

    init {
        binding.micAvatar.apply {
            setEmptyMicSeatImgId(R.mipmap.ic_room_baloot_mic_seat)
            setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_empty_mic_lock)
            mBinding.civVoiceRoomMicBaseAvatar.apply {
                // CENTER_INSIDE keeps the default image whole, scaling it down only if it is
                // larger than the view instead of cropping it.
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                setImageResource(R.mipmap.ic_room_baloot_avatar_read)
                setBackgroundResource(R.drawable.draw_oval_black40)
            }
            setAvatarForegroundId(R.mipmap.ic_room_baloot_avatar_ring)
        }
    }
}
