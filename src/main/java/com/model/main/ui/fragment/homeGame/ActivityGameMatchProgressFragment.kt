/*
 * Shows a mini-game matchmaking countdown: it plays an animation, counts down once per second, and
 * asks the activity-shared view model to start matching on the second tick. The view model's game
 * info sets the cover image. Its enter-room result either opens the voice room and finishes the
 * activity, or retries matching a second later. If the countdown runs out first, the shared match
 * state becomes ERROR.
 */
package com.model.main.ui.fragment.homeGame

import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.base.common.base.base.BaseFragment
import com.base.common.utils.EnterVoiceRoomUtils
import com.base.common.utils.ctDpInt
import com.base.common.utils.getStringById
import com.base.common.utils.loadRoundedImage
import com.cheers.samer.R
import com.cheers.samer.databinding.FragmentActivityGameMatchProgressBinding
import com.model.main.ui.viewmodel.homeGame.ActivityGameMatchViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 小游戏匹配中
 */
class ActivityGameMatchProgressFragment : BaseFragment<FragmentActivityGameMatchProgressBinding>() {

    /**
     * Countdown length in seconds: 15 shows ticks 15 down to 1, then sets ERROR.
     */
    private val matchDur = 15

    /**
     * Scoped to the activity, so match state and results are shared with whatever else the
     * activity hosts.
     */
    private val viewModel: ActivityGameMatchViewModel by activityViewModels()


    override fun createBinding(inflater: LayoutInflater): FragmentActivityGameMatchProgressBinding {
        return FragmentActivityGameMatchProgressBinding.inflate(inflater)
    }

    override fun initView() {
        binding.vapMatchAnim.playSvgaAsset("game_match_ing.svga")

        updateTimeText(matchDur)
        // lifecycleScope cancels this loop with the fragment's lifecycle, so ERROR is not set once
        // it is gone.
        lifecycleScope.launch {
            var remaining = matchDur
            while (remaining > 0) {
                // True only on the second tick (14), about one second after start, so matching
                // starts once.
                if (remaining == matchDur - 1) {
                    viewModel.startMatch()
                }
                updateTimeText(remaining)
                delay(1000)
                remaining--
            }

            // 时间到：显示匹配失败
            viewModel.matchState.value = ActivityGameMatchViewModel.MatchState.ERROR
        }
    }


    override fun initData() {
        binding.tvGameMatchCancel.setOnClickListener(FragmentClickListener(this, 2))
    }

    override fun initListener() {
        viewModel.gameInfo.observe(this) { game ->
            binding.ivMatchGameCover.loadRoundedImage(game?.thumbnail, 8f, 80f.ctDpInt, 80f.ctDpInt)
        }

        viewModel.enterRoomResult.observe(this) { room ->
            if (room?.isYes() == true) {
                // 进入房间成功
                val roomId = room.id
                // A successful result without an id neither navigates nor retries.
                if (roomId != null) {
                    EnterVoiceRoomUtils.enterVoiceRoom(parentFragmentManager, roomId, "", {
                        // 退出本页面
                        activity?.finish()
                    })
                }
            } else {
                // 进入房间失败，延迟重试
                lifecycleScope.launch {
                    // The retry does not reset the countdown.
                    delay(1000)
                    viewModel.startMatch()
                }
            }
        }
    }

    /**
     * 更新时间文案
     * 每隔1秒切一次点
     */
    fun updateTimeText(time: Int) {
        val second = "$time"

        val format = getStringById(R.string.text_matching_time_format)
        // The dots cycle every three seconds: 15 gives ".", 14 gives "..", 13 gives "...".
        val dot = when (time) {
            1, 4, 7, 10, 13 -> "..."
            2, 5, 8, 11, 14 -> ".."
            else -> "."
        }

        // The resource format receives the dots first and the seconds second.
        val tip = String.format(format, dot, second)

        binding.tvMatchTime.text = tip
    }
}
