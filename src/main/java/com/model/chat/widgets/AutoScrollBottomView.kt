package com.model.chat.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class AutoScrollBottomView : NestedScrollView {
  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context, attrs, defStyleAttr,
  )

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // 尺寸变化时滚动到底部
    val bottomPos = getChildAt(0).height - height
    smoothScrollBy(0 - scrollX, bottomPos - scrollY)
  }

  /**
   * Neither touch handler consumes or intercepts events, so the user cannot drag this view. Only
   * size changes move it.
   */
  override fun onTouchEvent(ev: MotionEvent): Boolean {
    return false
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
    return false
  }
}
