/*
 * Shows live barrage items in a danmaku view. initView builds a DanmakuContext and an empty
 * parser, then prepares the view, and the prepared callback set in initData starts playback. Each
 * value from the view model's barrageData becomes a right-to-left scrolling item showing the
 * user's nickname. Pause and resume follow the fragment lifecycle, and onDestroy releases the
 * view.
 */
package com.model.room.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import androidx.lifecycle.LifecycleOwner
import cachestuffer.TextFilter
import com.base.common.base.base.BaseFragment
import controller.DrawHandler
import databinding.FragmentRoomBarrageBinding
import master.flame.danmaku.danmaku.model.android.DanmakuContext
import model.BaseDanmaku
import java.util.HashMap

class RoomBarrageFragment : BaseFragment<FragmentRoomBarrageBinding>() {
    /**
     * Resolved on first access through ViewModelLazy2, which requires a RoomActivity host and
     * keeps the view model's binder in step with the activity's room.
     */
    private val viewModel by ViewModelLazy2(this)
    var parser: RoomBarrageParser? = null
    /**
     * Null until initView runs; the observer reaches the factory through it with safe calls, so no
     * item is built while it is null.
     */
    var danmakuContext: DanmakuContext? = null

    override fun createBinding(inflater: LayoutInflater): FragmentRoomBarrageBinding =
        FragmentRoomBarrageBinding.inflate(inflater)

    override fun initData() {
        binding.dvVoiceRoomBarrage.setCallback(object : DrawHandler.Callback {
            override fun prepared() {
                binding.dvVoiceRoomBarrage.start()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.dvVoiceRoomBarrage.release()
    }


    override fun initView() {
        // 弹幕类型 1 最多显示 4 行
        val maxLinesPair: MutableMap<Int, Int> = HashMap()
        maxLinesPair[1] = 4
        // 弹幕类型 1 和 5 防止重叠
        val enter: MutableMap<Int, Boolean> = HashMap()
        enter[1] = true
        enter[5] = true

        danmakuContext = DanmakuContext.create()
        parser = RoomBarrageParser()

        val display = requireActivity().windowManager.defaultDisplay
        // The frame interval below is one display frame in whole milliseconds, truncated: 60 Hz
        // gives 1000/60 = 16.67, so 16.
        val refreshRate = display.refreshRate

        //弹幕刷新间隔
        danmakuContext?.frameInterval = (1000 / refreshRate).toInt()
        danmakuContext?.apply {
            setScrollSpeedFactor(1.4f)
            setScaleTextSize(1.2f)
            setMaximumLines(maxLinesPair)
            preventOverlapping(enter)
            val filter = TextFilter()
            val rendererHelper = BarrageRendererHelper()
            setCacheStuffer(filter, rendererHelper)
            setDanmakuMargin(40)
        }
        // Preparation is what fires the prepared callback, which then calls start on the view.
        binding.dvVoiceRoomBarrage.prepare(parser, danmakuContext)
    }

    override fun initListener() {
    }

    override fun initObserver(lifecycleOwner: LifecycleOwner) {

        viewModel.barrageData.observe(lifecycleOwner) {
            // Values that arrive before the view is prepared are dropped, not queued.
            if (binding.dvVoiceRoomBarrage.isPrepared) {
                val danmakuItem =
                    danmakuContext?.mDanmakuFactory?.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL)
                danmakuItem?.let { bar ->
                    bar.text = "  ${it.user?.nickname}   "
                    bar.padding = 10
                    bar.textSize = 30f
                    bar.isLive = true
                    // Stamped with the view's current time so the item enters at the current
                    // playback position.
                    bar.setTime(binding.dvVoiceRoomBarrage.currentTime)
                    bar.borderColor = Color.WHITE
                    binding.dvVoiceRoomBarrage.addDanmaku(bar)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing is guarded because the view may not be prepared yet when the fragment pauses.
        if (binding.dvVoiceRoomBarrage.isPrepared) {
            binding.dvVoiceRoomBarrage.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only a view that is both prepared and paused, so the first onResume before
        // preparation does nothing.
        if (binding.dvVoiceRoomBarrage.isPrepared && binding.dvVoiceRoomBarrage.isPaused) {
            binding.dvVoiceRoomBarrage.resume()
        }
    }
}
