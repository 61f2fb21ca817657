/*
 * Pairs each shop resource category with a label string resource and an uppercase code string.
 */
package com.model.me.contract

import com.cheers.samer.R

enum class ShopResourceType(val labelResId: Int, val resourceCode: String) {
    Avatar(R.string.text_user_avatar_frame, "AVATAR_FRAME"),
    Rides(R.string.text_user_rides, "RIDE"),
    EntryBanner(R.string.text_user_entry_banner, "SLOT_EFFECT"),
    Bubble(R.string.text_user_bubble, "BUBBLE"),
    /**
     * IDCard and CuteId share one label resource but differ in resourceCode, so the label alone
     * cannot identify a constant.
     */
    IDCard(R.string.text_user_id_card, "CUTE_ID_CARD"),
    MicWave(R.string.text_user_mic_wave, "MIC_WAVE"),
    ProfileCard(R.string.text_user_profile_card, "ROOM_CARD"),
    CuteId(R.string.text_user_id_card, "CUTE_ID");

    companion object
}
