/*
 * Base class for one queued room effect. Subclasses supply the text and images that the VAP
 * animation asks for, and start their own playback through the player. The shared helpers load an
 * image through Glide with a callback that runs at most once, cut text to fit a pixel width, and
 * draw a view into a bitmap. That bitmap is stored in the player's caches and keyed by size, so
 * effects of the same size reuse one bitmap and canvas, and the `matrix` field is reset on every
 * render.
 */
package com.base.common.widget.room_effect_one_by_one

import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.base.common.base.app.BaseApp
import com.base.common.utils.resolveUrl
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.model.room.widgets.room_effect_one_by_one.system_banner.AllRoomGiftEffect
import com.tencent.qgame.animplayer.mix.Resource

abstract class RoomEffect {

    val matrix = Matrix()

    companion object {
        // Returns the text unchanged when it is empty or fits. Otherwise it wraps the text at
        // `width` and keeps only the first line. For example, if the first line ends at index 12
        // of a 20-character string, the result is the first 12 characters plus "...".
        @JvmStatic
        fun ellipsize(text: String, paint: TextPaint, width: Int): String {
            return if(text.isEmpty() || paint.measureText(text) <= width) {
                text
            } else {
                val lineEnd = StaticLayout(
                    text,
                    paint,
                    width,
                    Layout.Alignment.ALIGN_NORMAL,
                    1.0F,
                    0.0F,
                    false
                ).getLineEnd(0)
                // If the first line reaches the end of the text, nothing was cut off, so the text
                // is returned without dots.
                if(lineEnd < text.length) {
                    text.substring(0, lineEnd) + "..."
                } else {
                    text
                }
            }
        }
    }

    /**
     * The default context is read at call time. The image is requested at a 150x150 target size,
     * and an exception thrown while starting the request is passed on to the caller as a null
     * bitmap.
     */
    fun loadPic(url: String, callback: (Bitmap?) -> Unit, context: ContextWrapper = BaseApp.currentActivity()) {
        Log.e("BaseEffect", "loadPic start url=$url")
        try {
            Glide.with(context).asBitmap().load(url.resolveUrl())
                .into(PicDownloadTarget(callback, 150, 150))
        } catch (e: Exception) {
            Log.e("BaseEffect", "loadPic exception: ${e.message}", e)
            callback(null)
        }
    }

    /**
     * Clears `callback` after the first Glide event, so the caller is told only once. A later
     * `onLoadCleared` after success therefore does not also deliver null.
     */
    class PicDownloadTarget(result: (Bitmap?) -> Unit, w: Int, h: Int) : CustomTarget<Bitmap>(w, h) {
        var callback: ((Bitmap?) -> Unit)? = result

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            Log.e("BaseEffect", "PicDownloadListener onResourceReady, callback=$callback")
            callback?.invoke(resource)
            callback = null
        }
        override fun onLoadCleared(placeholder: Drawable?) {
            Log.e("BaseEffect", "PicDownloadListener onLoadCleared, callback=$callback")
            callback?.invoke(null)
            callback = null
        }
        override fun onLoadFailed(errorDrawable: Drawable?) {
            Log.e("BaseEffect", "PicDownloadListener onLoadFailed, callback=$callback")
            callback?.invoke(null)
            callback = null
        }
    }

    abstract fun fetchText(player: RoomEffectPlayer, info: Resource, callback: (String?) -> Unit)
    abstract fun fetchImage(player: RoomEffectPlayer, info: Resource, callback: (Bitmap?) -> Unit)
    abstract fun play(player: RoomEffectPlayer)

    /**
     * Does nothing by default. The player calls it when its effect view is clicked.
     */
    open fun onDetach() {

    }

    /**
     * True for `AllRoomGiftEffect` and its subclasses unless a subclass overrides this.
     */
    open fun isGiftEffect(): Boolean {
        return this is AllRoomGiftEffect
    }

    // Lays the view out at the given size and draws it into a bitmap cached per size on the player.
    fun renderToBitmap(player: RoomEffectPlayer, width: Int, height: Int, view: View): Bitmap {
        // The EXACTLY specs force the view to `width` x `height` whatever its layout params say.
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)

        view.requestLayout()
        view.measure(widthMeasureSpec, heightMeasureSpec)
        view.layout(0, 0, width, height)

        // The bitmap is shared across calls with the same size, so a bitmap returned earlier is
        // overwritten by the next render of that size.
        val cacheKey = "$width-$height"
        var cacheBitmap = player.bitmapCache[cacheKey]
        if(cacheBitmap == null) {
            cacheBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            player.bitmapCache[cacheKey] = cacheBitmap
        }
        var cacheCanvas = player.canvasCache[cacheBitmap]
        if(cacheCanvas == null) {
            cacheCanvas = Canvas(cacheBitmap)
            player.canvasCache[cacheBitmap] = cacheCanvas
        }
        // The bitmap and the view have the same width after layout, so this is normally 1, for
        // example 300 / 300.
        val scale = cacheBitmap.width / view.width.toFloat()
        matrix.reset()
        matrix.setScale(scale, scale)
        cacheCanvas.matrix = matrix
        // Wipes the previous render from the reused bitmap before drawing.
        cacheCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        view.draw(cacheCanvas)
        return cacheBitmap
    }


}
