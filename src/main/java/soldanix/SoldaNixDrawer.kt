/*
 * Draws up to four copies of one bitmap along the straight line from locationList[0] to
 * locationList[1]. Each copy reads its scale, translate, alpha and draw flag from frameStateList
 * at its own offset. Every draw call then advances all offsets, so repeated calls move the copies
 * along the path one behind another.
 */
package soldanix

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

import com.model.room.widgets.cp_trajectory_anim.SoldaNixTextureView

/**
 * 沿起点到终点的轨迹绘制多个缩放、透明度各异的位图帧
 */
class SoldaNixDrawer(
    private val locationList: Array<IntArray>,
    private val bitmap: Bitmap,
    private val paint: Paint,
    private val frameCount: Int
) {
    /**
     * Mutable state kept across draw calls; the negative starts delay each later copy by ten calls
     * before it appears.
     */
    private val frameOffsets = arrayOf(0, -10, -20, -30)

    fun draw(canvas: Canvas, frameStateList: List<SoldaNixTextureView.FrameState>) {
        // Negative offsets are dropped here, and sorting by ascending scale draws the larger
        // copies last, on top.
        val validFrameOffsets =
            frameOffsets.filter { it in 0..frameCount }.sortedBy { offset ->
                frameStateList[offset].scale
            }
        validFrameOffsets.forEach { offset ->
            val state = frameStateList.getOrNull(offset) ?: return@forEach
            if (state.isNeedDraw) {
                val width = (bitmap.width * state.scale)
                val height = (bitmap.height * state.scale)
                val posRect = Rect().apply {
                    // Example: start (100,200), end (300,200), translate 0.5, width 40 gives left
                    // = 100 + 100 - 20 = 180, centring the copy on the path point.
                    left =
                        (locationList[0][0] + progress(locationList, state.translate) - width / 2).toInt()
                    top =
                        (locationList[0][1] + progressY(locationList, state.translate) - height / 2).toInt()
                    right = (left + width).toInt()
                    bottom = (top + height).toInt()
                }
                val srcRect = Rect(0, 0, bitmap.width, bitmap.height)
                // Example: alpha 0.5 gives 127. The shared paint keeps this value after the call.
                val alpha = (255 * state.alpha).toInt()
                paint.alpha = alpha
                canvas.drawBitmap(bitmap, srcRect, posRect, paint)
            }
        }
        // 各帧偏移前进一步，并在 frameCount 内循环
        frameOffsets.forEachIndexed { index, offset ->
            frameOffsets[index] = (offset + 1) % frameCount
        }
    }

    private fun progress(locationList: Array<IntArray>, progress: Double): Double {
        return (locationList[1][0] - locationList[0][0]).toDouble() * progress
    }

    private fun progressY(locationList: Array<IntArray>, progress: Double): Double {
        return (locationList[1][1] - locationList[0][1]).toDouble() * progress
    }
}
