/*
 * Draws a banner page indicator as at most three dots, centred in the view, from the page count
 * and current page in config. Each page change invalidates the view so the dots are repainted.
 */
package com.model.room.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.core.view.ViewCompat
import com.base.common.utils.ScreenUtils
import com.cheers.samer.R
import com.youth.banner.indicator.BaseIndicator

class GameIndicatorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseIndicator(context, attrs) {
    private val selectedColor = resources.getColor(R.color.color_FFFFFF)
    private val unselectedColor = resources.getColor(R.color.color_40white)
    private val indicatorSpacing = ScreenUtils.dpToPx(4f)

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // 获取圆球大小、位置相关参数（这些参数都可以直接从Config里面取出来直接使用）
        var count = config.indicatorSize
        count = if (count <= 3) count else 3
        // A single page shows no indicator, while two or three pages get one dot per page.
        if (count == 1) {
            return
        }
        val radius = height / 2f
        val currentShowPosition = config.currentPosition

        // 计算绘制的第一个圆的起始X坐标
        val isLtr = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_LTR
        // The row of dots spans count × (2r + spacing) − spacing. In LTR, cx is the row's left
        // edge; in RTL, it is the right edge and later dots move left. For width 100, r 5, spacing
        // 8 and three dots, the row is 46 wide, cx is 27 and the centres fall at 32, 50 and 68.
        var cx = when {
            isLtr -> (width - (radius * 2 + indicatorSpacing) * count + indicatorSpacing) / 2
            else -> ((radius * 2 + indicatorSpacing) * count + width - indicatorSpacing) / 2
        }

        // 绘制多个圆形
        for (i in 0 until count) {
            // 计算启始的X坐标和启始的Y坐标，圆的中心点Y坐标是View的高度的一半
            val startX = if (isLtr) (cx + (radius * 2 + indicatorSpacing) * i) else (cx - (radius * 2 + indicatorSpacing) * i)
            val endX = if (isLtr) startX + radius * 2 else startX - radius * 2
            val topY = (height - 2 * radius) / 2
            val bottomY = topY + 2 * radius
            // With more than three pages, the dots mark first, middle and last rather than each
            // page. For five pages, page 0 lights the first dot, pages 1 to 3 light the middle dot
            // and page 4 lights the last.
            val showPosition = if (config.indicatorSize > 3) {
                if (i == 0) {
                    currentShowPosition == 0
                } else if (i == count - 1) {
                    currentShowPosition == config.indicatorSize - 1
                } else if (i == 1) {
                    currentShowPosition > 0 && currentShowPosition < config.indicatorSize - 1
                } else {
                    false
                }
            } else i == currentShowPosition
            mPaint.color = if (showPosition) selectedColor else unselectedColor

            // 使得圆角更平滑
            mPaint.isAntiAlias = true // 抗锯齿
            // 绘制小圆点
            canvas.drawCircle((startX + endX) / 2f, (topY + bottomY) / 2f, radius, mPaint)
        }
    }
}
