/*
 * Attaches a parsed SVGA background to the PK mic fragment's view, then starts playback only if
 * the fragment is still bound, at least CREATED, not counting down, and pkId holds ANIM_STATUS.
 */
package com.model.room.ui.fragment.pk

import androidx.lifecycle.Lifecycle
import com.base.network.bean.PkStatus
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import databinding.FragmentRoomPkMicLayoutBinding as PkMicLayoutBinding
class LifecycleVideoCallback(private val fragment: RoomPkMicLayoutFragment) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        // 检查Fragment是否存活
        if (!fragment.isBinded) return

        // 设置视频项
        fragment.binding.svgaPkingBg.setVideoItem(videoItem)

        // 检查Fragment生命周期
        if (fragment.lifecycle.currentState < Lifecycle.State.CREATED) return

        // While a countdown is active, the view only holds the item and is not started here.
        if (!fragment.countdownActive) {
            val status = fragment.viewModel.pkId.value
            if (status == PkStatus.ANIM_STATUS) {
                fragment.binding.svgaPkingBg.startAnimation()
            }
        }
    }

    override fun onError() {
        // 不做任何处理
    }
}
