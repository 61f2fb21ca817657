/*
 * Animates pairs of CP user locations on a TextureView, drawing from its own HandlerThread.
 * setTrajectories groups incoming locations by cpId, keeps ids that have exactly two, and compares
 * them with cpTrajectories to remove, update or create CpTrajectory entries. If entries remain and
 * no loop is running, it sets drawing and posts a task that calls drawFrame. drawFrame clears the
 * canvas, draws every trajectory with the shared frame-state table, and re-posts itself about
 * every 16 ms until drawing is false. setTrajectories changes cpTrajectories on whatever thread
 * calls it, while drawFrame iterates it on the draw thread.
 */
package com.model.room.widgets.cp_trajectory_anim

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.AttributeSet
import com.base.common.base.app.App
import com.base.common.utils.log.Logger
import com.base.common.widget.BindLifeCycleObserver
import com.base.common.widget.LifecycleTextureView
import com.cheers.samer.R
import trajectory.CpTrajectory
import java.util.concurrent.atomic.AtomicBoolean

typealias SoldaNix = SoldaNixTextureView.CpUserLocation

class SoldaNixTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LifecycleTextureView(context, attrs, defStyleAttr) {

    private val logTag = "SoldaNixTextureView"

    init {
        // Kotlin runs initializers in declaration order, so this runs before any property declared
        // below has its value.
        bindLifeCycle()
    }


    /**
     * 动画总帧数
     */
    private val frameCount: Int = 40

    /**
     * 空白的帧数
     */
    private val paddingCount: Int = 50


    /**
     * Passed unchanged to every CpTrajectory that setTrajectories creates.
     */
    private val trajectoryAngle: Int = 180

    class CpUserLocation(val cpId: String, val location: IntArray) {
        override fun toString(): String {
            return "CpUserLocation(cpId=$cpId, location=${location.contentToString()})"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CpUserLocation) return false

            if (cpId != other.cpId) return false
            // Arrays use identity equality by default, so contentEquals is what makes two
            // locations with the same coordinates equal.
            if (!location.contentEquals(other.location)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = cpId.hashCode()
            result = 31 * result + location.contentHashCode()
            return result
        }
    }

    /**
     * One animation step: alpha and scale factors, translate as the step's position over
     * frameCount, and isNeedDraw set to false for blank padding steps.
     */
    class FrameState(
        val alpha: Double,
        val scale: Double,
        val translate: Double,
        val isNeedDraw: Boolean = true
    ) {

        override fun toString(): String {
            return "FrameState(alpha=$alpha, scale=$scale, translate=$translate, isNeedDraw=$isNeedDraw)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FrameState) return false

            // compareTo gives the same result for NaN against NaN and tells 0.0 from -0.0, which
            // matches Double.hashCode.
            if (alpha.compareTo(other.alpha) != 0) return false
            if (scale.compareTo(other.scale) != 0) return false
            if (translate.compareTo(other.translate) != 0) return false
            if (isNeedDraw != other.isNeedDraw) return false

            return true
        }

        override fun hashCode(): Int {
            var result = alpha.hashCode()
            result = 31 * result + scale.hashCode()
            result = 31 * result + translate.hashCode()
            result = 31 * result + (if (isNeedDraw) 1 else 0)
            return result
        }
    }

    // The CP fragment posts its updates through the view under this name.
    val textureView: SoldaNixTextureView get() = this

    companion object {
        /**
         * Task type 0. SoldaNixTask treats it as a draw.
         */
        const val DEFAULT_TYPE = 0

    }

    /**
     * 放大阶段与缩小阶段各自的帧数
     */
    private val firstCount = 20
    private val secondCount = 20


    /**
     * Builds 180 steps: 20 growing, 20 shrinking, 50 blank, then the shrinking and growing runs
     * reversed, then 50 blank. For example, list1 at i=0 gives alpha 1/20*0.8+0.2 = 0.24 and
     * translate 1/40 = 0.025, and at i=19 it gives 1.0 and 0.5.
     */
    private val frameStates: Lazy<List<FrameState>> = lazy {
        val list = buildList<FrameState> {
            val list1 = buildList<FrameState> {
                repeat(firstCount) { i ->
                    add(
                        FrameState(
                            alpha = (i + 1).toDouble() / firstCount * 0.8 + 0.2,
                            scale = (i + 1).toDouble() / firstCount * 0.8 + 0.2,
                            translate = (i + 1).toDouble() / frameCount,
                        )
                    )
                }
            }
            // At i=0 this gives alpha 1-0.04 = 0.96 and translate 21/40 = 0.525. At i=19 it gives
            // 0.2 and 1.0, so translate continues where list1 stopped.
            val list2 = buildList<FrameState> {
                repeat(secondCount) { i ->
                    add(
                        FrameState(
                            alpha = 1 - (i + 1).toDouble() / secondCount * 0.8,
                            scale = 1 - (i + 1).toDouble() / secondCount * 0.8,
                            translate = ((i + 1) + firstCount).toDouble() / frameCount,
                        )
                    )
                }
            }
            val list3 = buildList<FrameState> {
                repeat(paddingCount) {
                    add(
                        FrameState(
                            0.0,
                            0.0,
                            0.0,
                            isNeedDraw = false
                        )
                    )
                }
            }
            // Translate runs 0.025 to 1.0 in the first half and 1.0 back to 0.025 in the second
            // half, so the motion goes out and then returns.
            addAll(list1)
            addAll(list2)
            addAll(list3)
            // asReversed is a reversed view, and addAll copies its elements into the result.
            addAll(list2.asReversed())
            addAll(list1.asReversed())
            addAll(list3)
        }
        list
    }


    /**
     * Started as soon as the view is constructed, so drawHandler below can use its looper at once.
     */
    private val drawThread = HandlerThread(
        "SoldaNixTextureView", Process.THREAD_PRIORITY_URGENT_DISPLAY
    ).apply {
        start()
    }
    /**
     * Runs draw and clear tasks one at a time on drawThread.
     */
    val drawHandler = Handler(drawThread.looper)

    /**
     * True while a draw loop is scheduled; setTrajectories posts a new loop only when this is false,
     * so a second chain is not started.
     */
    val drawing = AtomicBoolean(false)
    /**
     * Keyed by cpId. Insertion order decides the order in which trajectories are drawn.
     */
    val cpTrajectories: LinkedHashMap<String, CpTrajectory> = linkedMapOf()
    /**
     * Decoded once, and shared with paint by every CpTrajectory this view creates.
     */
    private val loveBitmap =
        BitmapFactory.decodeResource(
            App.instance.resources,
            R.mipmap.ic_room_cp_love_treajectory_anim
        )
    private val paint = Paint()


    /**
     * Target gap between frame starts, about 60 frames per second.
     */
    private val frameIntervalMs: Int = 16

    fun setTrajectories(list: List<SoldaNixTextureView.CpUserLocation>) {
        val oldKeys = mutableSetOf<String>()
        val modifyKeys = mutableSetOf<String>()
        val addKeys = mutableSetOf<String>()

        // Groups by cpId in first-seen order. For example, A1, B1, A2 becomes A:[A1, A2] and
        // B:[B1].
        val map = linkedMapOf<String, MutableList<SoldaNixTextureView.CpUserLocation>>()
        list.forEach {
            val oldValues = map[it.cpId]
            if (oldValues == null) {
                map[it.cpId] = mutableListOf(it)
            } else {
                oldValues.add(it)
            }
        }

        // 处理cp的数据进行
        val filterMap = linkedMapOf<String, List<SoldaNixTextureView.CpUserLocation>>()
        // Ids with one location or with three or more are dropped, such as B above.
        map.forEach {
            // 过滤掉cp不是两个的
            if (it.value.size == 2) {
                filterMap[it.key] = it.value
            }
        }

        cpTrajectories.forEach { entry ->
            val cpUserLocations = filterMap[entry.key]
            // 需要被清除的数据
            if (cpUserLocations == null) {
                oldKeys.add(entry.key)
            } else {
                // The comparison depends on position, so the same two locations in swapped order
                // count as a change.
                if (!cpUserLocations[0].location.contentEquals(entry.value.frameOffsets[0]) || !cpUserLocations[1].location.contentEquals(entry.value.frameOffsets[1])) {
                    modifyKeys.add(entry.key)
                }
            }
        }

        filterMap.forEach { entry ->
            // 过滤已经存在的数据
            val oldValues = cpTrajectories[entry.key]
            if (oldValues == null) {
                addKeys.add(entry.key)
            }
        }

        // Removal happens after the iteration above, so the map is not changed while forEach walks
        // it.
        oldKeys.forEach { cpTrajectories.remove(it) }

        modifyKeys.forEach { key ->
            filterMap[key].apply {
                if (this != null) {
                    // Overwrites the existing trajectory's offsets in place instead of building a
                    // new CpTrajectory.
                    cpTrajectories[key]?.frameOffsets?.set(0, this[0].location)
                }
            }
            filterMap[key].apply {
                if (this != null) {
                    cpTrajectories[key]?.frameOffsets?.set(1, this[1].location)
                }
            }
        }

        addKeys.forEach { key ->
            filterMap[key].apply {
                if (this != null) {
                    // Inside apply, this is the location list, so the outer view is named
                    // explicitly.
                    this@SoldaNixTextureView.cpTrajectories[key] =
                        CpTrajectory(
                            arrayOf(
                                this[0].location,
                                this[1].location
                            ),
                            loveBitmap,
                            paint,
                            trajectoryAngle
                        )
                }
            }
        }

        // 渲染数据
        if (cpTrajectories.isNotEmpty()) {
            if (!drawing.get()) {
                drawing.set(true)
                // Drops any pending tasks before the new loop's first draw task is posted.
                drawHandler.removeCallbacksAndMessages(null)
                drawHandler.post(SoldaNixTask(this, 2))
            }
        } else {
            if (drawing.get()) {
                // The running loop sees this on its next drawFrame, posts one cleared frame and
                // stops.
                drawing.set(false)
            }
        }
    }

    private fun getFrameStateList(): List<FrameState> {
        return frameStates.value
    }

    /**
     * Reads drawing once, so the frame drawn and the decision to reschedule use the same value.
     */
    fun drawFrame() {
        val start = System.currentTimeMillis()
        val drawing = drawing.get()
        try {
            // lockCanvas returns null when the surface is not available. Nothing is drawn then,
            // but the loop still reschedules if drawing is true.
            lockCanvas()?.let { canvas ->
                try {
                    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    if (drawing) {
                        cpTrajectories.forEach { entry ->
                            entry.value.draw(canvas, getFrameStateList())
                        }
                    }
                } finally {
                    // Runs even if a trajectory's draw throws, so the locked canvas is always
                    // released.
                    unlockCanvasAndPost(canvas)
                }
            }
            // Stops the chain after the cleared frame has been posted.
            if (!drawing) return
        } catch (e: Throwable) {
            Logger.logError(
                logTag,
                "Error during draw: ${e.message}",
                e
            )
            // Reset so a later setTrajectories can restart the loop after a failure.
            if (this.drawing.get()) this.drawing.set(false)
            // Returning here schedules no further task, so the loop ends.
            return
        }
        // 控制帧率
        val end = System.currentTimeMillis()
        // For example, a 5 ms draw waits 11 ms more, and a 20 ms draw posts the next frame at
        // once.
        if (end - start < frameIntervalMs) {
            // Type 4 reaches SoldaNixTask's else branch, which draws a frame.
            drawHandler.postDelayed(SoldaNixTask(this, 4), frameIntervalMs - (end - start))
        } else {
            drawHandler.post(SoldaNixTask(this, 3))
        }
    }


    private fun bindLifeCycle() {
        lifecycle.addObserver(BindLifeCycleObserver(this))
    }

    /**
     * quitSafely lets messages that are already due finish and drops the delayed ones. The
     * following removeCallbacksAndMessages clears anything still queued.
     */
    override fun releaseResources() {
        cpTrajectories.clear()
        drawThread.quitSafely()
        drawHandler.removeCallbacksAndMessages(null)
    }
}
