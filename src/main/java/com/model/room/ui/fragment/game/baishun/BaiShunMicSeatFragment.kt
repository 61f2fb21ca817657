package com.model.room.ui.fragment.game.baishun

import androidx.lifecycle.ViewModelProvider
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.micseat.RoomBaiShunMicSeatAdapter
import com.model.room.ui.fragment.RoomMicFragment
import com.model.room.ui.viewmodel.game.baishun.BaiShunMicSeatViewModel
import com.model.room.widgets.diff.MicDiff
import databinding.FragmentRoomMicBinding as BaiShunMicSeatBinding
class BaiShunMicSeatFragment: RoomMicFragment() {
    // Follows the room model of the hosting RoomActivity while this fragment lives.
    val viewModel: BaiShunMicSeatViewModel by lazy {
        // The cast throws if any activity other than RoomActivity hosts this fragment.
        val activity = requireActivity() as RoomActivity
        val factory = defaultViewModelProviderFactory
        ViewModelProvider(viewModelStore, factory).get(BaiShunMicSeatViewModel::class.java).apply {
            // Being inside lazy, this observer is registered only on the first access, so it follows
            // this fragment rather than one view.
            activity.viewModel.roomModelState.observe(this@BaiShunMicSeatFragment) {
                if (it == null) {
                    clearBinder()
                } else {
                    binder = it
                }
            }
        }
    }

    val micSeatAdapter = RoomBaiShunMicSeatAdapter()

    override fun initView() {
        super.initView()
        micSeatAdapter.micSeatListener = Listener()
        viewModel.gameOpen.observe(this) { gameInfo ->
            micSeatAdapter.gameMode = gameInfo
            // Refresh the game payload of the seats whose status is "YES".
            micSeatAdapter.data.forEachIndexed { index, seat ->
                if (seat?.status == "YES") {
                    // Refreshes each "YES" seat at its own position with the MIC_GAME payload.
                    micSeatAdapter.notifyItemChanged(index, MicDiff.MIC_GAME)
                }
            }
        }
    }

    override fun createAdapter() = micSeatAdapter

    override fun updateLayoutMode(type: String?) {
        val modeType = type ?: ""
        val seatType = SeatsType.fromLabel(modeType)
        if (seatType !== null && BaiShunMicSeatFragment::class.java == seatType.micFragmentClass) {
            // The identity check keeps the current layout manager when the seat type has not
            // changed.
            if (currentSeatType !== seatType) {
                currentSeatType = seatType
                binding.rvVoiceRoomMic.layoutManager =
                    seatType.layoutFactory(requireContext())
            }
        }
    }

    // The seat adapter takes seat clicks only while a listener is set.
    class Listener

}
