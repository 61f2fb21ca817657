/*
 * Draws queued gift pictures along their trajectory-node trees on a transparent surface above the
 * window, on a dedicated display-priority thread. addGift loads the bitmap with Glide and posts it
 * to the draw thread, where the queue is changed and drawFrame runs. drawFrame redraws every gift
 * once per frame interval and reposts itself while gifts remain. addGift starts this loop only
 * when isDrawing was clear, and the loop clears it when the queue empties or no canvas can be
 * locked. The surface callbacks set and clear surfaceHolder, and setCanShow gates and empties the
 * queue.
 */
package jalnora

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.AttributeSet
import android.view.Display
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.lifecycle.LifecycleOwner
import com.base.common.base.app.BaseApplication
import com.base.common.utils.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.model.room.widgets.trajectory_anim.BindLifeCycleObserver
import giftanim.GiftDrawItem
import giftnode.TrajectoryNode
import mathutil.MathUtils
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicBoolean

open class JalnoRaTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : SurfaceView(
    context, attrs,
    defStyleAttr, defStyleRes
), SurfaceHolder.Callback {

    val TAG = "JalnoRaTextureView"

    /**
     * In the code shown, tasks posted to drawHandler are what change this queue.
     */
    val pendingGifts = LinkedList<GiftDrawItem>()

    private val isDrawing = AtomicBoolean(false)

    val drawThread = HandlerThread(TAG, Process.THREAD_PRIORITY_DISPLAY).apply { start() }

    val drawHandler = Handler(drawThread.looper)

    var surfaceHolder: SurfaceHolder? = null

    private var canShow = true

    /**
     * Gives milliseconds per frame as 1000 / max(24, refresh rate), truncated: 60 Hz gives 16, 120
     * Hz gives 8, and anything under 24 Hz gives 41.
     */
    private val frameIntervalMs = getDisplayRate()

    init {
        ScreenUtils.dp2px(80f)
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Together with the translucent format below, this places the surface above the window so
        // that pixels cleared to transparent show what lies beneath.
        setZOrderOnTop(true)
        holder.addCallback(this)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        // The view's context must be a LifecycleOwner, otherwise this cast throws.
        val owner = context as LifecycleOwner
        owner.lifecycle
        owner.lifecycle.addObserver(BindLifeCycleObserver(this))
    }

    private fun getDisplayRate(): Int {
        val dm =
            BaseApplication.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        return (1000 / maxOf(
            24f,
            dm.getDisplay(Display.DEFAULT_DISPLAY).mode.refreshRate
        )).toInt()
    }

    // The drawing flag under the name the lifecycle observer reads.
    val started get() = isDrawing

    private val giftSize = ScreenUtils.dp2px(80f).toFloat()

    /** Posts the next frame; drawFrame keeps going while gifts remain. */
    fun startDrawing() {
        drawHandler.post { drawFrame() }
    }

    /**
     * Loads the gift picture, then queues it on the draw thread with its flight from [node] and
     * starts drawing if it is idle. While the view may not show gifts, the gift is dropped.
     */
    fun addGift(url: String, node: TrajectoryNode) {
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // canShow is checked on the draw thread, so a gift that finishes loading after
                // hiding is dropped.
                drawHandler.post {
                    if (!canShow) return@post
                    pendingGifts.add(GiftDrawItem(resource, node, giftSize))
                    // A new loop starts only if none is running; otherwise the running loop draws
                    // the new gift on its next frame.
                    if (!isDrawing.getAndSet(true)) drawFrame()
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    fun setCanShow(canShow: Boolean) {
        // Any real change, to shown or hidden, empties the queue on the draw thread, so gifts in
        // flight vanish.
        if (this.canShow == canShow) return
        this.canShow = canShow
        drawHandler.post {
            pendingGifts.clear()
        }
    }


    fun drawFrame() {
        val startTime = System.currentTimeMillis()

        // Locking a hardware canvas needs API 26 and a hardware-accelerated view; otherwise the
        // software canvas is locked.
        val useHardwareCanvas = isHardwareAccelerated && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        val lockedHolder = surfaceHolder
        val canvas = if (useHardwareCanvas) {
           lockedHolder?.lockHardwareCanvas()
        } else {
            lockedHolder?.lockCanvas()
        } ?: run {
            isDrawing.set(false)
            return
        }

        // CLEAR wipes the last frame to full transparency, which drawing TRANSPARENT in the
        // default mode would not do.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        val tempRemoveList = ArrayList<GiftDrawItem>()
        pendingGifts.forEach { giftItem ->
            val self = giftItem
            // Replace finished nodes in the queue with their children
            self.childNodes.clear()
            self.nextNodes.clear()
            // Finished nodes are gathered first and swapped out after this pass; their children
            // join the queue and are drawn in this same frame.
            self.nodeQueue.forEach {
                if (it.info.path.isFinished()) {
                    self.childNodes.add(it)
                    self.nextNodes.addAll(it.children)
                }
            }
            self.nodeQueue.removeAll(self.childNodes)
            self.nodeQueue.addAll(self.nextNodes)
            // A gift whose tree is used up is removed after the frame, not during this pass over
            // pendingGifts.
            if (self.nodeQueue.isEmpty()) {
                tempRemoveList.add(self)
                return@forEach
            }

            val bitmap = self.bitmap
            val scale = self.scale
            val destRect = self.srcRect
            val bitmapRect = self.bitmapRect
            val paint = self.paint

            self.nodeQueue.forEach { queueItem ->
                with(queueItem.info) {
                    path.computeLocation(startX, startY, targetX, targetY,  position)
                    val progress = path.computeScale(startScale, targetScale)
                    // The drawn square's side is the item's scale times the node's current scale
                    // factor, and the square is centred on the computed position.
                    val size = (scale * progress)

                    val left = (position[0] - (size / 2)).toInt()
                    val top = (position[1] - (size / 2)).toInt()
                    destRect.left = left
                    destRect.top = top
                    destRect.right = (left + size).toInt()
                    destRect.bottom = (top + size).toInt()

                    // Alpha factors outside 0–1 are clamped, so values above 1 draw fully opaque.
                    paint.alpha = MathUtils.clamp((path.computeAlpha(startAlpha, targetAlpha) * 255).toInt(), 0, 255)
                    if (!bitmap.isRecycled) {
                        canvas.drawBitmap(
                            bitmap,
                            bitmapRect, destRect, paint
                        )
                    }
                }
            }
            paint.alpha = 255
        }
        lockedHolder?.unlockCanvasAndPost(canvas)
        pendingGifts.removeAll(tempRemoveList)

        // This is the time left in the frame slot: with 16 ms and 5 ms spent, the next frame comes
        // 11 ms later, and an overrun posts it at once.
        val needIntervalTime = frameIntervalMs + startTime - System.currentTimeMillis()
        if (pendingGifts.size > 0) {
            if (needIntervalTime < 1) {
                drawHandler.post {
                    drawFrame()
                }
            } else {
                drawHandler.postDelayed({
                    drawFrame()
                }, needIntervalTime)
            }
        } else {
            isDrawing.set(false)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceCreated(holder: SurfaceHolder) {
        // drawFrame copies this reference once per frame, so after surfaceDestroyed the next frame
        // finds null and stops the loop.
        surfaceHolder = holder
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
