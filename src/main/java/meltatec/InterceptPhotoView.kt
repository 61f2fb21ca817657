/*
 * A zoomable image view that decides, gesture by gesture, whether its parent may intercept
 * touches. It claims the stream on the first and on extra pointers, then re-decides on every move,
 * letting the parent take over only for a single-finger, unzoomed drag that is mostly horizontal
 * and beyond the touch slop. Up or cancel hands control back. Every event still reaches super, so
 * zooming sees the full stream.
 */
package meltatec

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import uk.co.senab.photoview.PhotoView as ZoomableImageView

class InterceptPhotoView(context: Context) : ZoomableImageView(context) {

    private var downX = 0f
    private var downY = 0f

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                // 按下时抢占事件，防止父级在手势判定前拦截事件
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // 多指操作：始终抢占
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                // Offsets are cumulative from the down point; with a slop of 24px, dx 30 and dy 10
                // is a horizontal intent, so an unzoomed single finger yields false.
                val dx = event.x - downX
                val dy = event.y - downY
                val isMultiTouch = event.pointerCount > 1
                // The 0.01 margin keeps a scale only marginally above minimum counted as not
                // zoomed.
                val isZoomed = scale > minimumScale + 0.01f  // 是否处于放大状态
                // 水平位移超过阈值且大于垂直位移，才视为水平滑动意图，让父级拦截
                val isHorizontalIntent = kotlin.math.abs(dx) > touchSlop && kotlin.math.abs(dx) > kotlin.math.abs(dy)

                // 多指、放大、或非水平意图 → 我们子 View 处理
                // 单指、未放大、水平意图 → 放行给父级
                val weNeedIt = isMultiTouch || isZoomed || !isHorizontalIntent
                parent?.requestDisallowInterceptTouchEvent(weNeedIt)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 松手时释放父级
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
