/*
 * Shows the mic seats while a Sud game runs in a room, reusing the seat list of RoomMicFragment
 * with its own adapter. A custom lazy creates a fragment-scoped SudGameMicSeatViewModel and keeps
 * its binder in step with the room service binder from RoomActivity. The view model's open state
 * turns game mode on or off in the adapter. Layout changes are applied only for seat types that
 * name this fragment as their mic fragment.
 */
package com.model.room.ui.fragment.game.sud

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.model.room.bean.SeatsType
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.adapter.micseat.RoomSudMicSeatAdapter
import com.model.room.ui.fragment.RoomMicFragment
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.game.sud.SudGameMicSeatViewModel
import com.model.room.widgets.diff.MicDiff
import databinding.FragmentRoomMicBinding as SudMicSeatBinding
class SudMicSeatFragment:RoomMicFragment() {

    /**
     * Activity-scoped delegate, exposed so other code can share the same RoomViewModel instance.
     */
    val roomViewModel = activityViewModels<RoomViewModel>()
    private val activityRoomViewModel: RoomViewModel by roomViewModel
    val sudViewModel: Lazy<SudGameMicSeatViewModel> = GameMicSeatViewModelLazy(this)
    private val gameMicSeatViewModel: SudGameMicSeatViewModel by sudViewModel
    private val seatAdapter = RoomSudMicSeatAdapter()

    override fun initView() {
        super.initView()
        seatAdapter.micSeatListener = Listener(this)
        gameMicSeatViewModel.openState.observe(this) {
            LogUtils.d("gameStartStatus", it)
            seatAdapter.gameStarted = it
            // The payload refresh covers positions 0 until count, so with three seats marked "YES"
            // only rows 0 to 2 are rebound with MIC_GAME.
            val count = seatAdapter.data.count { it?.gameMic == "YES" }
            LogUtils.d("gameStartStatus", count)
            seatAdapter.notifyItemRangeChanged(0, count, MicDiff.MIC_GAME)
        }
    }

    override fun createAdapter() = seatAdapter

    // The seat adapter's invite click reads this fragment's view models through it.
    class Listener(val fragment: SudMicSeatFragment)

    // Fragment-scoped view model that follows the room binder of the hosting RoomActivity.
    private class GameMicSeatViewModelLazy(
        private val fragment: Fragment
    ) : Lazy<SudGameMicSeatViewModel> {
        private var cached: SudGameMicSeatViewModel? = null

        override val value: SudGameMicSeatViewModel
            get() {
                // This runs before the cache check, so every read needs an attached fragment whose
                // activity is a RoomActivity, or it throws.
                val activity = fragment.requireActivity() as RoomActivity
                val local = cached
                if (local != null) return local
                val viewModel =
                    ViewModelProvider(fragment.viewModelStore, fragment.defaultViewModelProviderFactory)
                        .get(SudGameMicSeatViewModel::class.java)
                // The observer ends with the fragment, and a null binder clears the view model's
                // binder.
                activity.getViewModel().roomServiceLiveData.observe(fragment) {
                    if(it == null){
                        viewModel.clearBinder()
                    }else{
                        viewModel.binder = it
                    }
                }
                // Caching means the binder observer is registered only once per lazy instance, not
                // on every read.
                cached = viewModel
                return viewModel
            }

        override fun isInitialized(): Boolean = throw NullPointerException()
    }

    override fun updateLayoutMode(mode: String?) {
        // A null mode is looked up as an empty string; when fromValue gives null, nothing changes.
        val seatType = SeatsType.fromValue(mode ?: "")
        // Comparing with currentSeatType stops a new layout manager being set when the same mode
        // arrives again.
        if(seatType != null &&
            seatType.micFragmentClass == SudMicSeatFragment::class.java &&
            currentSeatType != seatType){
            currentSeatType = seatType
            binding.rvVoiceRoomMic.layoutManager = seatType
                .layoutFactory(requireContext())
        }
    }
}
