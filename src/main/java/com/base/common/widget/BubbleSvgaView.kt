/*
 * Draws the current animation frame as a stretchable bubble. When an SVGA drawable is set, or
 * hasPagSource() is true and a drawable exists, onDraw has the parent render into the private
 * bubbleBitmap, and bubbleBackground, a NinePatchDrawable over that same bitmap, then stretches it
 * to the view. The bitmap, its canvas and the nine-patch are created once and reused on every
 * frame. Otherwise the current drawable, or defaultBackground, is drawn scaled to the bounds.
 */
package com.base.common.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.NinePatch
import android.graphics.PorterDuff
import android.graphics.drawable.NinePatchDrawable
import android.util.AttributeSet
import com.base.common.base.app.App
import com.base.common.utils.DensityUtils2
import com.cheers.samer.R
import com.opensource.svgaplayer.SVGADrawable
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * 气泡 SVGA
 */
class BubbleSvgaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MySvgaImageView(context, attrs, defStyleAttr) {

    private val defaultBackground = context.resources.getDrawable(R.drawable.draw_room_bg_default_bubble)

    /**
     * Size in pixels is scaled by density, with fractions truncated: at density 3.0 this is 230 x
     * 162, and at 2.0 it is 153 x 108.
     */
    private val bubbleBitmap = Bitmap.createBitmap(
        (230 * resources.displayMetrics.density / 3.0).toInt(),
        (162 * resources.displayMetrics.density / 3.0).toInt(),
        Bitmap.Config.ARGB_8888
    )

    private val bubbleCanvas = Canvas(bubbleBitmap)

    private val bubbleBackground = NinePatchDrawable(
        App.context().resources,
        NinePatchBubbleChunk(
            bubbleBitmap.width / 2, bubbleBitmap.width / 2 + 1,
            bubbleBitmap.height / 2, bubbleBitmap.height / 2 + 1
        ).makePatch(bubbleBitmap)
    )

    /**
     * This is the hook that turns a URL into loaded content, and it can be replaced through
     * svgaLoader.
     */
    interface SvgaLoader {
        fun loadSvga(svgaImageView: MySvgaImageView, url: String)
    }

    private class NinePatchBubbleChunk(
        private val leftX: Int,
        private val rightX: Int,
        private val topY: Int,
        private val bottomY: Int
    ) {
        private val xStreches = intArrayOf(leftX, rightX)
        private val yStreches = intArrayOf(topY, bottomY)

        /**
         * Packs a fixed-size chunk around the values of xStreches and yStreches. The 84 bytes are
         * 4 single bytes, 7 zero ints, the 4 span ints and 9 more ints (4 + 28 + 16 + 36). With a
         * 230-px-wide bitmap the horizontal span is 115 to 116, one pixel at the middle.
         */
        fun makePatch(bitmap: Bitmap): NinePatch {
            val buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder()).apply {
                this.put(1.toByte())
                this.put(2.toByte())
                this.put(2.toByte())
                this.put(9.toByte())
                this.putInt(0)
                this.putInt(0)
                this.putInt(0)
                this.putInt(0)
                this.putInt(0)
                this.putInt(0)
                this.putInt(0)
                for (i in xStreches) {
                    this.putInt(i)
                }
                for (i in yStreches) {
                    this.putInt(i)
                }
                repeat(9) {
                    this.putInt(1)
                }
            }
            val array = buffer.array()

            return NinePatch(bitmap, array, null)
        }
    }

    var svgaLoader: SvgaLoader = object : SvgaLoader {
        override fun loadSvga(svgaImageView: MySvgaImageView, url: String) {
            svgaImageView.loadSvgaByUrl(
                DensityUtils2.dp(153),
                DensityUtils2.dp(108),
                url
            )
        }
    }

    @SuppressLint("DrawAllocation")
    final override fun onDraw(canvas: Canvas) {
        // The parent draws only in this branch; the other branch paints without calling
        // super.onDraw.
        if (drawable is SVGADrawable || (hasPagSource() && drawable != null)) {
            // The bitmap is reused, so it must be cleared first, or transparent parts of a new
            // frame would still show the previous one.
            bubbleCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            super.onDraw(bubbleCanvas)
            bubbleBackground.setBounds(0, 0, width, height)
            bubbleBackground.draw(canvas)
        } else {
            (drawable ?: defaultBackground)?.run {
                setBounds(0, 0, width, height)
                draw(canvas)
            }
        }
    }

}
