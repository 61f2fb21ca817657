/*
 * Draws one bitmap along a circular arc from frameOffsets[0] to frameOffsets[1], with a sweep of
 * angle degrees. Each draw takes the next FrameState in turn and cycles through the list. The
 * state's translate picks the point on the arc, and its scale and alpha size and fade the bitmap.
 * The paint is shared, so its alpha is restored after each draw.
 */
package trajectory

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import com.model.room.widgets.cp_trajectory_anim.SoldaNixTextureView
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The love mark that travels between the two seats of one CP: it moves along an arc of [angle]
 * degrees from [frameOffsets] 0 to 1 (and back), one frame state a draw.
 */
class CpTrajectory(
    val frameOffsets: Array<IntArray>,
    private val bitmap: Bitmap,
    private val paint: Paint,
    private val angle: Int
) {
    private var frameIndex = 0
    private val src = Rect(0, 0, bitmap.width, bitmap.height)
    private val dst = Rect()

    fun draw(canvas: Canvas, frameStates: List<SoldaNixTextureView.FrameState>) {
        if (frameStates.isEmpty()) return
        // The modulo keeps the index in range even if a later call passes a shorter list.
        val state = frameStates[frameIndex % frameStates.size]
        frameIndex = (frameIndex + 1) % frameStates.size
        // The frame index still advances when a state is skipped, so skipped frames keep the
        // cycle's timing.
        if (!state.isNeedDraw || bitmap.isRecycled) return

        val start = frameOffsets[0]
        val end = frameOffsets[1]
        // The arc's chord joins the two seats; its centre sits on the chord's perpendicular.
        val chordX = (end[0] - start[0]).toDouble()
        val chordY = (end[1] - start[1]).toDouble()
        val chord = hypot(chordX, chordY)
        val sweep = Math.toRadians(angle.toDouble())
        // A sweep of 0 or 360 degrees makes the sine zero, so the radius falls back to half the
        // chord. Example: a chord of 200 and an angle of 90 give a radius of 100 / sin 45° ≈
        // 141.4.
        val radius = if (sin(sweep / 2) == 0.0) chord / 2 else chord / 2 / sin(sweep / 2)
        // Distance from the chord's midpoint to the centre: 141.4 × cos 45° = 100 in that example.
        val toCentre = radius * cos(sweep / 2)
        val midX = (start[0] + end[0]) / 2.0
        val midY = (start[1] + end[1]) / 2.0
        // Unit normal to the chord. It is zero when both points coincide, which avoids dividing by
        // zero.
        val normX = if (chord == 0.0) 0.0 else chordY / chord
        val normY = if (chord == 0.0) 0.0 else -chordX / chord
        val centreX = midX - normX * toCentre
        val centreY = midY - normY * toCentre
        val startAngle = atan2(start[1] - centreY, start[0] - centreX)
        // translate scales the sweep: 0 is the start point, and 0.5 is half the sweep along the
        // arc.
        val current = startAngle + sweep * state.translate
        val x = centreX + radius * cos(current)
        val y = centreY + radius * sin(current)

        val halfW = bitmap.width * state.scale / 2
        val halfH = bitmap.height * state.scale / 2
        dst.set((x - halfW).toInt(), (y - halfH).toInt(), (x + halfW).toInt(), (y + halfH).toInt())
        // Alpha is clamped to 0..1 before it is scaled to 0..255.
        paint.alpha = (state.alpha.coerceIn(0.0, 1.0) * 255).toInt()
        canvas.drawBitmap(bitmap, src, dst, paint)
        // Restores the shared paint to opaque so later users of it are not faded.
        paint.alpha = 255
    }
}
