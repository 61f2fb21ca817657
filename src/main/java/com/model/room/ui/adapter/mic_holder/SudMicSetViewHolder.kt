/*
 * Holds the views of a Sud game seat, reusing the BaiShun seat's binding type under an alias, and
 * presets the avatar's empty and locked seat images at creation.
 */
package com.model.room.ui.adapter.mic_holder

import com.cheers.samer.R
import app.ui.binding.EmojiGameBinding as SudMicSeatBinding
import viewholder.BaseViewHolder

class SudMicSetViewHolder(val binding: SudMicSeatBinding) : BaseViewHolder(binding.root) {
    var inGame: Boolean = false

    init {
        binding.micAvatar.apply {
            setEmptyMicSeatImgId(R.mipmap.ic_room_baloot_mic_seat)
            setEmptyMicSeatImgLockId(R.mipmap.ic_room_game_empty_mic_lock)
        }
    }
}
