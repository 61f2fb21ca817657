/*
 * Shows the match-failure screen from a view model shared with the host activity: a reported room
 * id enters that voice room, game info fills the cover image, and the cancel and create-room views
 * pass clicks to FragmentClickListener.
 */
package com.model.main.ui.fragment.homeGame

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.base.common.base.base.BaseFragment
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.px
import com.base.common.utils.setImageWithRadius
import com.model.main.ui.viewmodel.homeGame.ActivityGameMatchViewModel
import databinding.FragmentActivityGameMatchFailureBinding

class ActivityGameMatchFailureFragment : BaseFragment<FragmentActivityGameMatchFailureBinding>() {

    /**
     * Scoped to the activity, so values set by other screens reach these observers.
     */
    val viewModel: ActivityGameMatchViewModel by activityViewModels()

    override fun createBinding(inflater: LayoutInflater): FragmentActivityGameMatchFailureBinding {
        return FragmentActivityGameMatchFailureBinding.inflate(inflater)
    }

    override fun initView() {

    }

    override fun initListener() {
        registerClick()
    }

    override fun initData() {
        // Once a room is assigned, enter it and close the match screen.
        viewModel.roomInfo.observe(this) {
            if (it != null) {
                // A null room or roomId leaves the screen open.
                it.roomId?.let { roomId ->
                    EnterVoiceRoomUtils.enterVoiceRoom(parentFragmentManager, roomId, "", {
                        requireActivity().finish()
                    })
                }
            }
        }

        viewModel.gameInfo.observe(this) {
            binding.ivMatchGameErrorCover.setImageWithRadius(it?.thumbnail, 8f, 80f.px, 80f.px)
        }
    }

    private fun registerClick() {
        // Both listeners share one type and differ only by the integer, 1 for cancel and 0 for
        // create-room.
        binding.tvGameMatchCancel.setOnClickListener(FragmentClickListener(this, 1))
        binding.clGameMatchCreateRoom.setOnClickListener(FragmentClickListener(this, 0))
    }
}
