package com.model.room.ui.fragment.game

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.micseat.RoomBalootMicSeatAdapter
import com.model.room.ui.fragment.RoomMicFragment
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.game.BalootMicSeatViewModel
import com.model.room.widgets.diff.MicDiff

/**
 * Baloot's mic seats inside the Baloot seat layout: the ready badges of seats 0..3 follow the
 * game's ready users, and the invite and the table seats 0..3 are hidden while the game is open.
 */
class BalootMicSeatFragment : RoomMicFragment() {

    val roomViewModel = activityViewModels<RoomViewModel>()

    // Follows the room binder of the hosting RoomActivity while this fragment lives.
    val balootViewModel: Lazy<BalootMicSeatViewModel> = lazy {
        val activity = requireActivity() as RoomActivity
        ViewModelProvider(viewModelStore, defaultViewModelProviderFactory)[BalootMicSeatViewModel::class.java].apply {
            activity.viewModel.roomModelLiveData.observe(this@BalootMicSeatFragment) {
                if (it == null) clearBinder() else binder = it
            }
        }
    }

    // The holders read this same set, so it is refilled in place.
    private val readyUserIds = mutableSetOf<String>()
    private val seatAdapter = RoomBalootMicSeatAdapter(readyUserIds)

    override fun createAdapter() = seatAdapter

    override fun initView() {
        super.initView()
        seatAdapter.micSeatListener = Listener(this)
        balootViewModel.value.readyUserIds.observe(this) {
            readyUserIds.clear()
            readyUserIds.addAll(it)
            seatAdapter.notifyItemRangeChanged(0, seatAdapter.itemCount, MicDiff.BALOOT_READY)
        }
        balootViewModel.value.micOpen.observe(this) {
            seatAdapter.isReadOnly = it
            seatAdapter.hideSeatRoot = it
            seatAdapter.notifyItemRangeChanged(0, seatAdapter.itemCount, MicDiff.MIC_GAME)
        }
    }

    override fun updateLayoutMode(type: String?) {
        val seatType = SeatsType.fromValue(type ?: "")
        if (seatType != null && seatType.micFragmentClass == BalootMicSeatLayoutFragment::class.java &&
            currentSeatType != seatType
        ) {
            currentSeatType = seatType
            binding.rvVoiceRoomMic.layoutManager = seatType.layoutFactory(requireContext())
        }
    }

    // The seat adapter's invite (share) click reads this fragment's view models through it.
    class Listener(val fragment: BalootMicSeatFragment)
}
