/*
 * Applies a new mic-seat layout manager only when the label names a seat type whose mic fragment
 * class is CPMicSeatLayoutFragment and differs from the current one.
 */
package com.model.room.ui.fragment.cp

import com.model.room.bean.SeatsType
import com.model.room.ui.fragment.RoomMicFragment
import databinding.FragmentRoomMicBinding as FragmentCpMicSeatBinding
class CPMicSeatFragment: RoomMicFragment() {
    override fun updateLayoutMode(label: String?) {
        val label = label ?: ""
        val newSeatType = SeatsType.fromLabel(label)
        if (newSeatType == null || CPMicSeatLayoutFragment::class.java != newSeatType.micFragmentClass) {
            return
        }
        // Identity comparison skips rebuilding the layout manager when the same seat type is
        // reported again.
        if (currentSeatType === newSeatType) {
            return
        }
        currentSeatType = newSeatType
        val binding = binding as FragmentCpMicSeatBinding?
        binding!!.rvVoiceRoomMic.setLayoutManager(newSeatType.layoutFactory(requireContext()))
    }
}
