/*
 * Positions a MusicMoveControlView inside its ViewGroup parent when run, usually posted to a
 * view's queue. Mode 0 waits for laid-out sizes, then either places the view from
 * calculatePosition on first show or clamps its current x and y into the parent. It then fades the
 * view in while sliding it vertically to that y. Any other mode hands off to updatePosition.
 */
package com.base.common.widget

import android.view.View
import android.view.ViewGroup
import androidx.core.math.MathUtils as MathUtil

class PositionTask(val target: MusicMoveControlView,
                   val offset: Int,
                   val mode: Int) :
        Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val parent = target.parent
                if (parent !is ViewGroup) return
                // 尺寸未就绪时延后重试
                if (parent.height <= 0 || target.width <= 0 || target.height <= 0) {
                    // The retry uses mode 1, so it runs updatePosition instead of this fade-in
                    // path.
                    parent.post(PositionTask(target, offset, 1))
                    return
                }
                val y: Float
                if (target.needsInitialPosition) {
                    // A positive offset overrides bottomOffset as the height passed to
                    // calculatePosition.
                    val height = if (offset > 0) offset else target.bottomOffset
                    val point = target.calculatePosition(parent, height)
                    target.x = point.x
                    y = point.y
                } else {
                    val parent1 = target.parent
                    if (parent1 is ViewGroup) {
                        // If the target is wider than the parent, say 1200 in 1080, the limit is
                        // negative and x is pinned to 0.
                        val widthLimit = parent1.width - target.width
                        target.x = MathUtil
                                .clamp(target.x, 0f, (if (widthLimit < 0) 0 else widthLimit).toFloat())
                        val heightLimit = (parent1.height - target.bottomMargin
                                - target.bottomOffset - target.height)
                        target.y = MathUtil
                                .clamp(target.y, 0f, (if (heightLimit < 0) 0 else heightLimit).toFloat())
                    }
                    y = target.y
                }
                if (target.needsInitialPosition) target.needsInitialPosition = false
                target.visibility = View.VISIBLE
                target.alpha = 0F
                // The slide starts from the point calculatePosition gives for height 0.
                val startPoint = target.calculatePosition(parent, 0)
                target.y = startPoint.y
                target.animate().alpha(1F).y(y).setDuration(400)
                        .withEndAction(Runnable { target.needsInitialPosition = false }).start()
            }

            else -> {
                target.updatePosition(offset, target.needsInitialPosition)
            }
        }
    }


}
