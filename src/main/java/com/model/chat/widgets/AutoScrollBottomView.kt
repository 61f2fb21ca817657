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

  // Extra distance asked for past the content's bottom, so the scroll still reaches the end while
  // the content is still growing; the scroll stops at the end.
  private var bottomOffset = 0

  fun setBottomOffset(offset: Int) {
    bottomOffset = offset
  }

  override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
    super.onSizeChanged(w, h, oldw, oldh)
    // 尺寸变化时滚动到底部
    val bottomPos = getChildAt(0).height - height + bottomOffset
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
