/*
 * Holds the bound views of a BaiShun game seat and presets the avatar's empty and locked seat
 * images once at creation; the adapter may swap them per seat.
 */
package com.model.room.ui.adapter.mic_holder

import com.cheers.samer.R
import app.ui.binding.EmojiGameBinding
import viewholder.BaseViewHolder

class BaiShunMicSeatViewHolder(val binding: EmojiGameBinding) : BaseViewHolder(binding.root) {
    /**
     * Set from the adapter's gameMode on each partial bind.
     */
    var inGame: Boolean = false

    init {
        binding.micAvatar.apply {
            setEmptyMicSeatImgId(R.mipmap.ic_room_baloot_mic_seat)
            setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_empty_mic_lock)
        }
    }
}
