/*
 * Attaches the parsed SVGA background while the fragment is bound, then calls playStartPkAnim.
 */
package com.model.room.ui.fragment.pk

import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import databinding.FragmentRoomPkMicLayoutBinding as PkMicLayoutBinding
class MicVideoCallback(private val fragment: RoomPkMicLayoutFragment) : SVGAParser.ParseCompletion {

    override fun onComplete(videoItem: SVGAVideoEntity) {
        if (!fragment.isBinded) return
        fragment.binding.svgaPkingBg.setVideoItem(videoItem)
        fragment.playStartPkAnim()
    }

    /**
     * A failed parse still calls playStartPkAnim, so the start animation does not wait on the
     * background.
     */
    override fun onError() {
        fragment.playStartPkAnim()
    }
}
