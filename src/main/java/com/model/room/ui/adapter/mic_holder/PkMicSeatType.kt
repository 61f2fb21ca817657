/*
 * Picks the artwork that PkMicSeatViewHolder.bind applies to a seat: Blue and Red share the
 * standard empty and lock images and differ only in foreground, while Host uses gold images.
 */
package com.model.room.ui.adapter.mic_holder

import com.cheers.samer.R

/**
 * Empty seat, locked seat and avatar foreground resources for a PK mic seat.
 */
enum class PkMicSeatType(
    val emptyMicSeatImgId: Int,
    val lockMicSeatImgId: Int,
    val avatarForegroundId: Int
) {
    Blue(
        R.mipmap.ic_room_icon_voice_room_mic_empty,
        R.mipmap.ic_room_icon_voice_room_mic_lock,
        R.drawable.draw_room_pk_avatar_foreground_blue
    ),
    Red(
        R.mipmap.ic_room_icon_voice_room_mic_empty,
        R.mipmap.ic_room_icon_voice_room_mic_lock,
        R.drawable.draw_room_pk_avatar_foreground_red
    ),
    /**
     * The transparent foreground leaves no colored ring, and bind also hides the seat number and
     * shows the host indicator for this type.
     */
    Host(
        R.mipmap.ic_room_pk_mic_seat_gold,
        R.mipmap.ic_room_pk_mic_seat_gold_lock,
        R.color.transparent
    )
}
