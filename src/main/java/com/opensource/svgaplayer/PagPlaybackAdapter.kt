/*
 * Adapts an SVGAImageView to PagPlayback's listener interface. Loop count and fill mode are read
 * from the view, and attaching a play callback goes through SVGAImageView.attachListener. Start
 * and per-frame events reach the view's optional callback as onPlay and onStep.
 */
package com.opensource.svgaplayer

import com.lib.pag.PagPlayback

class PagPlaybackAdapter(
    val imageView: SVGAImageView
) : PagPlayback.PlaybackListener {

    override fun attachPlaybackListener(playCallback: PagPlayback.PlayCallback) {
        SVGAImageView.attachListener(imageView, playCallback)
    }

    override fun getLoopCount(): Int {
        return imageView.loops
    }

    /**
     * The when has no else branch, so any new SVGAImageView.FillMode value needs its own mapping
     * here.
     */
    override fun getFillMode(): PagPlayback.FillMode {
        return when (imageView.fillMode) {
            SVGAImageView.FillMode.Backward -> PagPlayback.FillMode.Backward
            SVGAImageView.FillMode.Forward -> PagPlayback.FillMode.Forward
            SVGAImageView.FillMode.Clear -> PagPlayback.FillMode.Clear
        }
    }

    override fun onStart() {
        imageView.callback?.onPlay()
    }

    /**
     * Only the event is forwarded; frameIndex and progress are not passed to onStep.
     */
    override fun onFrame(frameIndex: Int, progress: Double) {
        imageView.callback?.onStep()
    }

    override fun onEnd() {
        // The callback is only read here; nothing is notified at the end.
        imageView.callback
    }
}
