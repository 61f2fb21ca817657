/*
 * Shows the twenty-seat mic list in a grid that sizes to its content. Later mode updates rebuild
 * the grid only on a change to Guild_20.
 */
package com.model.room.ui.fragment

import android.view.ViewGroup
import com.model.room.bean.SeatsType
import com.model.room.widgets.layoutmanager.TwentyMicGridLayoutManager

class TwentyMicSeatFragment:RoomMicFragment() {
    override fun initView() {
        super.initView()
        binding.rvVoiceRoomMic.layoutManager = TwentyMicGridLayoutManager(requireContext())
        // WRAP_CONTENT lets the list grow to fit every grid row.
        binding.rvVoiceRoomMic.layoutParams= binding.rvVoiceRoomMic.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun updateLayoutMode(micMode: String?) {
        val seatsType = SeatsType.fromString(micMode?:"")
        // Other modes and a repeated Guild_20 leave the layout manager alone.
        if (seatsType!=null&&seatsType == SeatsType.Guild_20&&currentSeatType!=seatsType){
            currentSeatType = seatsType
            binding.rvVoiceRoomMic.layoutManager = TwentyMicGridLayoutManager(requireContext())
        }
    }
}
