/*
 * Shows a small floating room widget: it inflates a layout with a close icon, a background view,
 * an animated voice image and the room cover cropped to 40dp. setMyBackground is the one place
 * that sets the background drawable, padding and layout direction. It runs once on the first
 * attach with the left-edge look, on each touch down with the touching look, and from
 * onEdgeChanged with the side the base class reports. The close icon is hidden while a touch is in
 * progress and comes back on up or cancel.
 */
package com.model.room.widgets.floatview

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageLoader
import com.base.common.utils.ViewUtils
import com.base.common.utils.resolveUrl
import com.base.common.view.videoPhotoView.setThrottledClick
import com.base.network.bean.RoomInfoBean
import com.cheers.samer.R

class EnFloatingView(context: Context, bean: RoomInfoBean?) : BaseFloatingView(context, null) {

    private val closeView: View
    private val bgView: View

    /**
     * This is 6dp rounded to pixels. For example, at density 3 it is 3 * 6 + 0.5 = 18.5, which
     * becomes 18.
     */
    private val padding =
        (context.resources.displayMetrics.density * 1.5f * 4.0f + 0.5f).toInt()

    /**
     * Stays false after the first attach, so a later detach and re-attach does not reset the edge
     * look already chosen by onEdgeChanged.
     */
    private var needsBackground = true

    init {

        clipChildren = false
        clipToPadding = false

        val view = View.inflate(context, R.layout.view_room_mini_float, this)
        closeView = view.findViewById(R.id.ivCloseRoom)
        bgView = view.findViewById(R.id.bgView)
        // Repeat taps within 500ms are dropped. If no closeListener is set, the safe call makes
        // the tap do nothing.
        closeView.setThrottledClick(500L) {
            closeListener?.onClose()
        }
        val vwvVoice = view.findViewById<ImageView>(R.id.vwvVoice)
        ImageLoader.loadResourceAnim(vwvVoice, R.mipmap.ic_room_float_room_anim)
        val ivAvatar = view.findViewById<ImageView>(R.id.ivAvatar)
        ImageLoader.loadRoundedImage(
            ivAvatar,
            bean?.cover?.resolveUrl(),
            8f,
            DensityUtils.dpToPx(40f),
            DensityUtils.dpToPx(40f),
            48
        )


        elevation = 8f

    }

    /**
     * The argument is three-valued and carries the edge side: true means right (RTL, no left
     * padding), false means left (LTR, no right padding). Null means a drag is in progress; then
     * every side is padded and the layout direction stays as it was.
     */
    private fun setMyBackground(isTouching: Boolean?) {
        val isRtl = isTouching == true

        if (isRtl) {
            layoutDirection = LAYOUT_DIRECTION_RTL
            bgView.setBackgroundResource(R.drawable.draw_room_bg_mini_float_room_rtl)
            setPadding(0, padding, padding, padding)
        } else if (isTouching == false) {
            layoutDirection = LAYOUT_DIRECTION_LTR
            bgView.setBackgroundResource(R.drawable.draw_room_bg_mini_float_room)
            setPadding(padding, padding, 0, padding)
        } else {
            bgView.setBackgroundResource(R.drawable.draw_room_bg_mini_float_room_touching)
            setPadding(padding, padding, padding, padding)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (needsBackground) {
            setMyBackground(false)
            needsBackground = false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        // The base class handles the touch first, so its result is returned unchanged; the
        // branches below only adjust how the view looks.
        val handled = super.onTouchEvent(event)


        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                ViewUtils.setVisibleOrGone(closeView, false)
                setMyBackground(null)
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                ViewUtils.setVisibleOrGone(closeView, true)
            }

            else -> {}
        }

        return handled
    }

    override fun onEdgeChanged(isRight: Boolean, isTouching: Boolean) {
        super.onEdgeChanged(isRight, isTouching)

        // isRight is passed on and isTouching is ignored, so reaching an edge always picks the
        // left or right look.
        setMyBackground(isRight)
    }

}
