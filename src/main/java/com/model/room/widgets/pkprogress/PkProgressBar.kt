/*
 * Draws a two-sided PK bar onto a texture surface from a background thread. drawProgress locks the
 * canvas and splits the width in proportion to the two BarSide values. It fills each part with its
 * gradient and a tiled arrow strip, writes both labels and strokes a gradient border, then reposts
 * itself about every 16 ms while isAnimating is set. Resume starts that loop, pause lets it lapse
 * and releaseResources ends the thread. Each frame reports the first part's pixel width through
 * progressLayoutChangeListener, and the arrow offsets and border shader are updated on the draw
 * thread.
 */
package com.model.room.widgets.pkprogress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.text.TextPaint
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.base.common.base.app.App
import com.base.common.widget.LifecycleTextureView
import com.cheers.samer.R
import com.base.common.utils.DensityUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * PK Progress Bar，PK值控件
 */
class PkProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LifecycleTextureView(context, attrs, defStyleAttr) {
    
    // progressbar边缘渐变色
    companion object {
        /**
         * Stops of the border gradient, spread evenly from the top edge to the bottom edge because
         * drawProgress passes no positions array.
         */
        private val gradientColors = intArrayOf(0xFFF3B700.toInt(), 0xFFF2D962.toInt(), 0xFFF3B300.toInt(), 0xFFFEFEA3.toInt(), 0xFFF3B700.toInt())
    }

    /**
     * Every frame is drawn on this thread's looper, so drawing does not block the main thread; it
     * is started in init and quit in releaseResources.
     */
    private val drawThread = HandlerThread(PkProgressBar::class.java.simpleName, Process.THREAD_PRIORITY_URGENT_DISPLAY)
    private val handler: Handler
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val labelPadding = DensityUtils.dpToPx(App.instance, 12f).toFloat()
    /**
     * Per-frame arrow shift: while startArrowAnim is set, the strip in the first part moves right
     * and the other moves left by this many pixels each frame.
     */
    private val arrowStep = DensityUtils.dpToPx(App.instance, 1f)
    private val arrowSpacing = DensityUtils.dpToPx(App.instance, -6f)
    /**
     * Integer division gives 16 ms, the target time between frames.
     */
    private val frameDelay = 1000 / 60
    /**
     * Set on resume and cleared on pause; drawProgress checks it after each frame to decide
     * whether to schedule the next one.
     */
    val isAnimating = AtomicBoolean(false)
    private val shadowDrawable = App.instance.getDrawable(R.mipmap.ic_room_pk_progress_bar_shadow)
    private val arrowLtrBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_room_pk_progress_arrow_ltr)
    private val arrowRtlBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ic_room_pk_progress_arrow_rtl)
    val leftSide = BarSide(GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(0xFFFFFFFF.toInt(), 0xFFE20309.toInt(), 0xFF680104.toInt())
    ))
    val rightSide = BarSide(GradientDrawable(
        GradientDrawable.Orientation.TOP_BOTTOM,
        intArrayOf(0xFFFFFFFF.toInt(), 0xFF2544DC.toInt(), 0xFF111F66.toInt())
    ))
    /**
     * Height the border shader was built for; a different height makes drawProgress rebuild the
     * shader.
     */
    private var cachedHeight = 0
    private var lifecycleObserver: LifecycleEventObserver? = null

    // ========== Public API ==========

    var progressLayoutChangeListener: ((progress: Int) -> Unit)? = null
    // 是否需要启动箭头移动动画
    @set:JvmName("startArrowAnim")
    var startArrowAnim = false

    /**
     * The property's setter is renamed for the JVM so that its generated
     * setStartArrowAnim(Boolean) does not clash with this function of the same signature.
     */
    fun setStartArrowAnim(start: Boolean) {
        startArrowAnim = start
    }

    init {
        drawThread.start()
        handler = Handler(drawThread.looper)

        // 初始化参数
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DensityUtils.dpToPx(App.instance, 1f).toFloat()

        textPaint.textSize = DensityUtils.dpToPx(App.instance, 12f).toFloat()
        textPaint.color = App.instance.resources.getColor(R.color.color_white)

        // 注册生命周期观察者
        lifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
        lifecycleObserver = LifecycleEventObserver { _, event ->
            when (event) {
                // compareAndSet keeps a repeated resume from starting a second frame loop while
                // one is already running.
                Lifecycle.Event.ON_RESUME -> if (isAnimating.compareAndSet(false, true)) {
                    handler.post {
                        // Drops a frame still queued from before the pause, so only one loop runs.
                        handler.removeCallbacksAndMessages(null)
                        drawProgress()
                    }
                }
                // Only clears the flag: the frame in progress still finishes and then schedules
                // nothing further.
                Lifecycle.Event.ON_PAUSE -> isAnimating.set(false)
                else -> {}
            }
        }
        lifecycle.addObserver(lifecycleObserver!!)
    }

    // ========== Drawing Methods ==========

    fun drawLabel(canvas: Canvas, barSide: BarSide, isLeftSide: Boolean) {
        val label = barSide.label
        val labelRect = Rect()
        textPaint.getTextBounds(label, 0, label.length, labelRect)

        // The left label starts labelPadding from the left edge; the right one ends labelPadding
        // from the right edge.
        val labelX = if (isLeftSide) {
            labelPadding
        } else {
            width - labelRect.width() - labelPadding
        }
        // Places the baseline so the text bounds sit vertically centred, e.g. height 40 and text
        // height 12 give y = 40 - 14 = 26.
        val labelY = height - (height - labelRect.height()) / 2f

        canvas.drawText(label, labelX, labelY, textPaint)
    }

    fun drawArrows(canvas: Canvas, barSide: BarSide, bgRect: Rect, arrowBitmap: Bitmap, isLeftSide: Boolean) {
        // Clipping to bgRect lets the gradient, arrows and full-size shadow be drawn freely while
        // only this side's part shows.
        canvas.save()
        canvas.clipRect(bgRect)

        val sideDrawable = barSide.drawable
        sideDrawable.bounds = Rect(bgRect)
        sideDrawable.draw(canvas)

        // 计算箭头尺寸
        val arrowWidth = arrowBitmap.width
        val arrowHeight = height
        // Arrows are stretched to the full view height keeping their aspect ratio, e.g. a 20x40
        // bitmap in an 80 px tall view scales by 2 to 40 px wide.
        val scaleFactor = arrowHeight / arrowBitmap.height.toFloat()
        val scaledArrowWidth = (arrowWidth * scaleFactor).toInt()

        // 计算箭头位置
        val arrowPosition = -scaledArrowWidth + barSide.arrowOffset
        val arrowRect = Rect(arrowPosition, 0, arrowPosition + scaledArrowWidth, arrowHeight)

        // 绘制箭头序列
        while (arrowRect.left < bgRect.right) {
            if (arrowBitmap.isRecycled) {
                return
            }
            canvas.drawBitmap(arrowBitmap, null, arrowRect, null)

            arrowRect.left += scaledArrowWidth + arrowSpacing
            arrowRect.right += scaledArrowWidth + arrowSpacing
        }

        // 更新箭头偏移量用于动画
        if (startArrowAnim) {
            if (isLeftSide) {
                // Wrapping by one arrow period makes the shifted pattern repeat seamlessly;
                // Kotlin's % keeps the dividend's sign, so the right strip's offset stays within
                // (-period, 0].
                barSide.arrowOffset = (barSide.arrowOffset + arrowStep) % (scaledArrowWidth + arrowSpacing)
            } else {
                barSide.arrowOffset = (barSide.arrowOffset - arrowStep) % (scaledArrowWidth + arrowSpacing)
            }
        }

        // 绘制阴影覆盖层
        shadowDrawable?.apply {
            // The shadow spans the whole view but is clipped to bgRect, so each side draws its own
            // portion of it.
            bounds.left = 0
            bounds.top = 0
            bounds.right = width
            bounds.bottom = height
            draw(canvas)
        }

        canvas.restore()
    }

    // ========== Lifecycle Methods ==========

    override fun releaseResources() {
        lifecycleObserver?.let {
            lifecycle.removeObserver(it)
        }
        lifecycleObserver = null

        // quitSafely lets messages already due finish before the looper ends; later delayed frames
        // are dropped.
        if (drawThread.isAlive) {
            drawThread.quitSafely()
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * drawProgress()保证所有方法都在同一条线程执行，若当前线程被阻塞则整个进度条不会有任何变化
     */
    fun drawProgress() {
        val startTime = System.currentTimeMillis()
        // lockCanvas returns null while the surface is unavailable; the frame is then skipped but
        // the loop still reschedules.
        val canvas = lockCanvas()
        if (canvas != null) {
            // Wipes the previous frame so the transparent areas show what lies behind the view.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            canvas.save()

            // 计算进度
            val totalCount = (leftSide.value + rightSide.value).toDouble()
            val layoutDirection = getLayoutDirection()

            // In RTL the right side's gradient, arrows and label take the left part, mirroring the
            // layout, while the arrow bitmaps stay tied to screen position.
            if (layoutDirection == LAYOUT_DIRECTION_RTL) {
                leftSide.drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                rightSide.drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM

                val redWidth = if (totalCount != 0.0) {
                    (rightSide.value / totalCount * width).toInt()
                } else {
                    (0.5 * width).toInt()
                }

                val redRect = Rect(0, 0, redWidth, height)
                val blueRect = Rect(redRect.right, 0, width, height)

                drawArrows(canvas, rightSide, redRect, arrowLtrBitmap, true)
                drawArrows(canvas, leftSide, blueRect, arrowRtlBitmap, false)

                drawLabel(canvas, rightSide, true)
                drawLabel(canvas, leftSide, false)

                // Reported on the draw thread every frame, even when the width is unchanged.
                progressLayoutChangeListener?.invoke(redRect.width())
            } else {
                leftSide.drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
                rightSide.drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM

                val redWidth = if (totalCount != 0.0) {
                    (leftSide.value / totalCount * width).toInt()
                } else {
                    (0.5 * width).toInt()
                }

                val redRect = Rect(0, 0, redWidth, height)
                val blueRect = Rect(redRect.right, 0, width, height)

                drawArrows(canvas, leftSide, redRect, arrowLtrBitmap, true)
                drawArrows(canvas, rightSide, blueRect, arrowRtlBitmap, false)

                drawLabel(canvas, leftSide, true)
                drawLabel(canvas, rightSide, false)

                progressLayoutChangeListener?.invoke(redRect.width())
            }

            // 绘制边框
            if (paint.shader == null || cachedHeight != height) {
                cachedHeight = height
                paint.shader = LinearGradient(
                    0f, 0f,
                    0f, height.toFloat(),
                    gradientColors, null,
                    Shader.TileMode.CLAMP
                )
            }

            // Insetting by half the stroke keeps the whole border line inside the view.
            val strokeHalf = paint.strokeWidth / 2
            canvas.drawRect(
                strokeHalf,
                strokeHalf,
                width - strokeHalf,
                height - strokeHalf,
                paint
            )

            canvas.restore()
            unlockCanvasAndPost(canvas)
        }

        if (isAnimating.get()) {
            val frameCost = System.currentTimeMillis() - startTime
            // Subtracts this frame's cost, e.g. 5 ms of work gives an 11 ms delay; 16 ms or more
            // of work still waits at least 1 ms.
            val nextFrameDelay = (frameDelay - frameCost).coerceAtLeast(1)
            handler.postDelayed({ drawProgress() }, nextFrameDelay)
        }
    }
}
