/*
 * Shows a 150dp SVGA animation with a plain 97x98dp tap area near its bottom, and both start
 * hidden. Other code must make them visible and set giftId, because nothing here does. Each tap
 * restarts a 4-second main-thread timeout, steps the animation to frame 0, increments comboCount
 * and reports giftId to the listener. When the timeout fires, TimeoutHandler hides both views,
 * resets the count, calls onComboEnd and clears giftId.
 */
package com.base.common.widget.combo_hit_gift

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.base.common.utils.DensityUtils
import com.base.common.utils.ThrottleClickListener
import com.base.common.utils.setVisibleOrGone
import com.base.common.widget.MySvgaImageView
import java.lang.ref.WeakReference

class GiftComboHitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    val svgaView: MySvgaImageView
    val comboButton: View

    var listener: GiftComboHitListener? = null
    var comboCount = DEFAULT_VALUE
    var giftId: String? = null

    /**
     * Posts one delayed message per combo; its firing is what ends the combo.
     */
    val timeoutHandler = TimeoutHandler(this)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        removeAllViews()

        svgaView = MySvgaImageView(context).apply {
            loops = 1
        }
        addView(svgaView, LayoutParams(DensityUtils.dp2px(context, 150f), DensityUtils.dp2px(context, 150f)))
        svgaView.loadSvgaAsset("room_send_gift_combo.svga")

        comboButton = View(context)
        val comboLp = LayoutParams(DensityUtils.dp2px(context, 97f), DensityUtils.dp2px(context, 98f))
        comboLp.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        comboLp.bottomMargin = DensityUtils.dp2px(context, 26f)
        addView(comboButton, comboLp)

        // Taps within 200ms of each other are ignored by the throttle, so they do not count toward
        // the combo.
        comboButton.setOnClickListener(ThrottleClickListener(200L) {

            // 重置取消的handler
            timeoutHandler.removeCallbacksAndMessages(null)
            // Clearing first keeps a single pending timeout, so the combo ends 4 seconds after the
            // last tap.
            timeoutHandler.sendEmptyMessageDelayed(timeoutHandler.messageWhat, timeoutHandler.delayMillis)

            svgaView.stepToFrame(0)

            // With no giftId set, the count still rises but the listener is not told.
            comboCount++

            giftId?.let { id ->
                listener?.onComboClick(id)
            }
        })

        svgaView.setVisibleOrGone(false)
        comboButton.setVisibleOrGone(false)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending timeout so onComboEnd cannot fire for a detached view.
        timeoutHandler.removeCallbacksAndMessages(null)
        listener = null
    }

    class TimeoutHandler(comboView: GiftComboHitView) : Handler(Looper.getMainLooper()) {
        val messageWhat = 1
        val delayMillis = 4000L
        /**
         * A weak reference keeps a queued message from holding the view in memory.
         */
        private val viewRef = WeakReference(comboView)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == messageWhat) {
                viewRef.get()?.let { view ->
                    view.svgaView.setVisibleOrGone(false)
                    view.comboButton.setVisibleOrGone(false)
                    view.comboCount = DEFAULT_VALUE
                    view.listener?.onComboEnd()
                    // Cleared after onComboEnd, so the listener can still read giftId inside that
                    // callback.
                    view.giftId = null
                }
            }
        }
    }
}
