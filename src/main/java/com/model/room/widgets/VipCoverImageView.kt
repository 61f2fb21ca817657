/*
 * An SVGA image view that draws a static placeholder beneath its content. The placeholder shows
 * whenever the view has no drawable, or its SVGA drawable is cleared. setPlaceholderResource sets
 * the placeholder. Its bounds are then fitted and centred inside the padding, and refitted on each
 * size change. load and release pass through to the parent's loadPag and stopSvga.
 */
package com.model.room.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import com.base.common.widget.MySvgaImageView
import com.opensource.svgaplayer.SVGADrawable
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import kotlin.math.roundToInt

class VipCoverImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : MySvgaImageView(context, attrs, defStyle) {

    /**
     * Null means nothing is drawn; its bounds are valid only after updatePlaceholderBounds has run
     * for the current size.
     */
    private var placeholder: Drawable? = null

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable
        // A cleared SVGA counts as empty, so the placeholder returns once the animation is
        // cleared.
        val shouldDrawPlaceholder = drawable == null ||
            (drawable is SVGADrawable && drawable.cleared)

        if (shouldDrawPlaceholder) {
            // This is drawn before super.onDraw, so any content paints over it.
            placeholder?.draw(canvas)
        }

        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePlaceholderBounds()
    }

    private fun updatePlaceholderBounds() {
        val drawable = placeholder ?: return

        // Padding larger than the view gives zero space, which makes the scale 0 and collapses the
        // placeholder to nothing.
        val contentWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
        val contentHeight = (height - paddingTop - paddingBottom).coerceAtLeast(0)

        // A floor of 1 avoids dividing by zero for drawables that report no intrinsic size (-1).
        val drawableWidth = drawable.intrinsicWidth.coerceAtLeast(1)
        val drawableHeight = drawable.intrinsicHeight.coerceAtLeast(1)

        // Taking the smaller ratio fits the whole drawable inside the content, scaling it up if
        // needed. Example: a 200×100 content area and a 50×50 drawable give scale 2. That makes it
        // 100×100, with left = paddingLeft + 50 and top = paddingTop.
        val scale = minOf(
            contentWidth / drawableWidth.toFloat(),
            contentHeight / drawableHeight.toFloat()
        )

        val newWidth = (drawableWidth * scale).roundToInt()
        val newHeight = (drawableHeight * scale).roundToInt()

        val left = paddingLeft + (contentWidth - newWidth) / 2
        val top = paddingTop + (contentHeight - newHeight) / 2

        drawable.setBounds(left, top, left + newWidth, top + newHeight)
    }

    /**
     * 设置占位图资源,传0时清除占位图
     */
    fun setPlaceholderResource(@DrawableRes resId: Int) {
        // Resource 0 clears the placeholder; the invalidate below redraws without it.
        placeholder = if (resId == 0) null else DrawableLoader.getDrawable(context, resId)
        updatePlaceholderBounds()
        invalidate()
    }

    // The cover as the VIP page loads and frees it: a looping SVGA, or an image, at the given size.
    fun load(width: Int, height: Int, url: String?) = loadPag(url, width, height, true)

    fun release() = stopSvga()
}
