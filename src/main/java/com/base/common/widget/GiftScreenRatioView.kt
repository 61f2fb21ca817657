/*
 * Sizes an image view from the screen, not from its parent. Its width is a fraction of the screen
 * width read from XML, and its height follows from that width.
 */
package com.base.common.widget

import com.base.common.utils.ScreenUtils
import com.cheers.samer.R

class GiftScreenRatioView @kotlin.jvm.JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Stays 0 when no attributes are given, so the view then measures 0 x 0.
     */
    private var targetWidth = 0f
    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.GiftScreenRatioView)
                .apply {
                    //获取宽度占屏幕宽度的比例
                    val screenRation = getFloat(R.styleable.GiftScreenRatioView_screen_width_ration, 1.0f)
                    targetWidth = ScreenUtils.screenWidth() * screenRation
                    recycle()
                }
        }
    }
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 高度为宽度的 7/3
        val widthMeasureSpec = MeasureSpec.makeMeasureSpec(targetWidth.toInt(), MeasureSpec.EXACTLY)
        // Integer math truncates: a 1080-px screen at ratio 0.5 gives 540 x 1260, and a 100-px
        // width gives 233. This call overrides the first super call.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(targetWidth.toInt() * 7 / 3, MeasureSpec.EXACTLY))
    }
}
