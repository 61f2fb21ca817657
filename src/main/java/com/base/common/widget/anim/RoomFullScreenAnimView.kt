/*
 * Hosts a full-screen animation player that can shrink into a draggable floating window and grow
 * back. The play view stays laid out at full screen size inside a rounded card, and zoomOut and
 * zoomIn resize and move this view with a 200 ms animator whose update listener scales the play
 * view to the current width. Touches are handled only while something plays: a quick tap in full
 * screen shrinks, a drag in the small window moves it, and the mini icon restores full screen.
 * isFullScreen is the mode flag that the zoom methods write and onTouchEvent reads.
 */
package com.base.common.widget.anim

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.SharedCallback
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import com.base.common.utils.ScreenUtils
import com.base.common.utils.setVisible
import com.base.common.view.videoPhotoView.throttleClick
import com.base.common.widget.playresource.PlayResourceData
import com.base.common.widget.playresource.RoomPlayResourceView
import com.cheers.samer.R
import com.gyf.immersionbar.ImmersionBar
import com.model.room.ui.fragment.RoomStatusUpdater
import io.reactivex.disposables.CompositeDisposable
import com.base.network.http.addTo

/**
 * 房间用全屏动画播放容器。
 *
 * 初始状态为整屏播放；整屏时点击缩小为小窗，小窗可拖动，点击小窗图标恢复整屏。
 */
class RoomFullScreenAnimView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    companion object {
        private const val ZERO = 0

        private const val TAG = "RoomFullScreenAnimView"
    }


    /** 触摸追踪 - View 起始 X 坐标 */
    @Suppress("ConvertToPopOrPinnedDeclaration")
    private var viewStartX = 0f

    /** 触摸追踪 - View 起始 Y 坐标 */
    @Suppress("ConvertToPopOrPinnedDeclaration")
    private var viewStartY = 0f

    /** 触摸追踪 - 手指起始 X 坐标 */
    private var touchStartX = 0f

    /** 触摸追踪 - 手指起始 Y 坐标 */
    private var touchStartY = 0f

    /** 触摸追踪 - 按下时间戳 */
    private var touchDownTime = 0L

    /** 父视图宽高缓存（优化坐标计算） */
    private var parentWidth = 0
    /**
     * Refreshed on each ACTION_DOWN from the parent and used to clamp drags; they stay 0 if the
     * parent is not a ViewGroup.
     */
    private var parentHeight = 0

    /** 状态栏高度（拖动时的上边界） */
    private val statusBarHeight: Int


    init {
        statusBarHeight = context.resources.let {
            // Looked up by resource name; when the identifier is missing the height is 0, so
            // dragging may reach the very top.
            val resourceId = it.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                it.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }
    }

    // ===== 生命周期管理 =====
    private val disposables = CompositeDisposable()
    private val shouldDisposeOnDetach = true

    // 全屏播放资源视图（承载 svga/vap 等“全屏类型动画”的播放画布）
    val playResourceView = RoomPlayResourceView(context).apply {
        // 将默认的中心缩放点修改为左上角，方便后续通过 scale 做动画变换
        pivotX = 0f
        // With the pivot at the origin, scaling keeps the frame's top-left at the card's top-left,
        // so a shrunken frame fills the card from that corner.
        pivotY = 0f
    }

    // 外层 CardView 负责圆角（8dp），内部为独立的资源播放视图。
    val cardView = CardView(context).apply {
        radius = ScreenUtils.dp(8f).toFloat()
        cardElevation = 0f
        setBackgroundResource(0)
    }

    // The rounded card under the name the play-state callback reads it by.
    val animContainer get() = cardView

    // 迷你模式下显示的小图标
    private val miniViewSize = ScreenUtils.dp(36f)
    val miniView = ImageView(context).apply {
        setImageResource(R.mipmap.ic_room_anim_view_mini)
        val padding = ScreenUtils.dp(6f)
        setPadding(padding, padding, padding, padding)
    }


    // 初始状态为整屏播放模式
    var isFullScreen = true

    /**
     * Read once at construction; zoom targets and the play view's scale ratio both derive from it.
     */
    val screenWidth = ScreenUtils.getScreenWidth()

    init {
        // The navigation bar height is added when one is present, which casts context to Activity,
        // so the view must then be built from an Activity.
        val screenHeight = if (ImmersionBar.hasNavigationBar(context)) {
            ScreenUtils.getScreenHeight() + ImmersionBar.getNavigationBarHeight(context as Activity)
        } else {
            ScreenUtils.getScreenHeight()
        }



        // 固定布局方向为 LTR
        setLayoutDirection(LAYOUT_DIRECTION_LTR)

        // cardView 铺满父容器
        addView(cardView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        // 将 playResourceView 放入 cardView 中，初始以屏幕尺寸布局
        cardView.addView(playResourceView, LayoutParams(screenWidth, screenHeight))

        addView(miniView, LayoutParams(miniViewSize, miniViewSize))
        miniView.setVisible(false)
        miniView.throttleClick(500) {
            zoomIn(this@RoomFullScreenAnimView)
        }
        // The first subscription is added here, so the first onAttachedToWindow finds the
        // container non-empty and does not subscribe twice.
        playResourceView.playAnimStatusChangeCallback.subscribe(SharedCallback(this, 7)).addTo(disposables)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // An empty container means a previous detach cleared the subscription, so attaching again
        // restores it.
        if (disposables.size() == 0) {
            playResourceView.playAnimStatusChangeCallback.subscribe(SharedCallback(this, 7)).addTo(disposables)
        }
    }

    /**
     * A disposed CompositeDisposable disposes anything added later right away, so detaching only
     * clears it; re-attaching subscribes again to play status callbacks.
     */
    override fun onDetachedFromWindow() {
        Log.d(TAG, "onDetachedFromWindow: shouldDisposeOnDetach=$shouldDisposeOnDetach")
        // 只有在shouldDisposeOnDetach为true时才清理订阅
        if (shouldDisposeOnDetach) {
            if (!disposables.isDisposed) {
                Log.d(TAG, "onDetachedFromWindow: 清理订阅")
                disposables.clear()
            }
        }
        super.onDetachedFromWindow()
    }

    /**
     * Presses shorter than this many milliseconds count as a tap in full-screen mode.
     */
    private val clickThresholdMs = 150

    /**
        处理触摸事件，实现拖动功能
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return false

        // When nothing is playing, returning false lets touches reach the views underneath.
        if (!playResourceView.isPlaying()) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 记录初始位置和触摸信息
                viewStartX = x
                viewStartY = y
                touchStartX = event.rawX
                touchStartY = event.rawY
                touchDownTime = System.currentTimeMillis()


                // 缓存父布局尺寸（优化性能）
                val parent = parent
                if (parent is ViewGroup) {
                    parentWidth = parent.width
                    parentHeight = parent.height
                }

                if (!isFullScreen) {
                    // 通知父View拦截事件，确保子View（如RecyclerView）不会处理触摸事件
                    // 这样可以防止触摸移动时触发列表滚动或焦点变化
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift event-local coordinates on every move.
                if (!isFullScreen) {
                    // 使用原始触摸坐标计算
                    val deltaX = event.rawX - touchStartX
                    val deltaY = event.rawY - touchStartY

                    // 计算新位置
                    var newX = viewStartX + deltaX
                    // Clamping runs left, right, top, then bottom, so when the parent is too short
                    // the bottom limit wins over the status-bar limit.
                    var newY = viewStartY + deltaY

                    // 边界检测：确保View不会移出父布局可见区域
                    // 左边界：不能小于0
                    newX = newX.coerceAtLeast(0f)
                    // 右边界：不能超出父布局
                    newX = if (newX > parentWidth - width) {
                        val rightSnap = (parentWidth - width).toFloat()

                        rightSnap
                    } else newX

                    // 上边界：不能在状态栏之上
                    newY = newY.coerceAtLeast(statusBarHeight.toFloat())
                    // 下边界：不能超出父布局
                    newY = newY.coerceAtMost((parentHeight - height).toFloat())

                    // 更新View位置
                    x = newX
                    y = newY
                }

                if (!isFullScreen) {
                    // 通知父布局也拦截事件，确保子View不会处理移动手势
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }

            MotionEvent.ACTION_UP -> {
                // 允许父视图恢复触摸事件拦截，让事件正常传递给子View
                parent?.requestDisallowInterceptTouchEvent(false)
                // Only press duration decides a tap, not the distance moved; in the small window a
                // release does nothing beyond returning true.
                if (System.currentTimeMillis() - touchDownTime < clickThresholdMs && isFullScreen) {
                    // 处理点击事件
                    zoomOut(this)
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // All other events are consumed while playing, so views beneath get none of this gesture.
        return true
    }


    fun zoomOut(view: RoomFullScreenAnimView) {

        // 从全屏切换到迷你窗
        Log.d(TAG, "zoomOutAnimView: 开始缩小")
        // The window goes to the left edge by default; an RTL parent moves it to the right edge,
        // and in both cases the mini icon sits on the side facing the middle of the screen.
        var toX = 0
        isFullScreen = false


        // 先设置miniView显示和按钮可见性
        miniView.setVisible(true)
        cardView.setBackgroundResource(R.drawable.draw_room_bg_float_anim)

        Log.d(TAG, "zoomOutAnimView: 设置按钮显示, mMiniView.isVisible=${miniView.isVisible}")

        // For a 1080 px screen: width 345, card height 747, plus the icon strip for the total
        // height.
        val toWidth = (screenWidth * 0.32f).toInt()
        val toHeight = (toWidth * 2.1666667f).toInt() + miniViewSize
        if (view.parent?.layoutDirection == LAYOUT_DIRECTION_RTL) {
            // 阿拉伯语等RTL语言：靠右
            (miniView.layoutParams as LayoutParams).gravity = Gravity.LEFT
            toX = screenWidth - toWidth
        } else {
            // 默认靠左
            (miniView.layoutParams as LayoutParams).gravity = Gravity.RIGHT
        }
        // The animation starts from the origin, which is the full-screen position, and from the
        // current size; toTopMargin reserves the icon strip above the card.
        animateView(
            group = view,
            fromX = 0,
            fromY = 0,
            toX = toX,
            toY = ScreenUtils.getScreenHeight() / 2,
            fromWidth = view.width,
            fromHeight = view.height,
            toWidth = toWidth,
            toHeight = toHeight,
            toTopMargin = miniViewSize,
        )

        // stateListener is told true on shrinking and false on restoring; with no listener nothing
        // is notified.
        stateListener?.updateEnabled(true)
    }

    fun zoomIn(group: ViewGroup) {
        // 小窗切换回全屏：不改变 gravity
        isFullScreen = true
        miniView.setVisible(false)
        cardView.setBackgroundResource(0)
        val screenHeight = if (ImmersionBar.hasNavigationBar(context)) {
            ScreenUtils.getScreenHeight() + ImmersionBar.getNavigationBarHeight(context as Activity)
        } else {
            ScreenUtils.getScreenHeight()
        }
        // Starts from the current dragged position, so the window grows from wherever it was left.
        animateView(
            group = group,
            fromX = x.toInt(),
            fromY = y.toInt(),
            toX = 0,
            toY = 0,
            fromWidth = group.width,
            fromHeight = group.height,
            toWidth = screenWidth,
            toHeight = screenHeight,
            toTopMargin = ZERO,
        )

        stateListener?.updateEnabled(false)
    }

    /**
     * 通用的View缩放/移动动画函数
     *
     * @param group 要动画的ViewGroup（整个动画容器）
     * @param toTopMargin cardView 的目标顶部边距
     */
    fun animateView(
        group: ViewGroup,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
        fromWidth: Int,
        fromHeight: Int,
        toWidth: Int,
        toHeight: Int,
        toTopMargin: Int,
    ) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L

            // The group must sit in a parent whose layout params are MarginLayoutParams, or this
            // cast fails before the animation starts; the listener casts the same way on each
            // frame.
            val layoutParams = group.layoutParams as MarginLayoutParams

            addUpdateListener(
                ZoomAnimUpdateListener(
                    group = group,
                    toX = toX,
                    fromX = fromX,
                    toY = toY,
                    fromY = fromY,
                    owner = this@RoomFullScreenAnimView,
                    toWidth = toWidth,
                    fromWidth = fromWidth,
                    toHeight = toHeight,
                    fromHeight = fromHeight,
                    toTopMargin = toTopMargin,
                    fromTopMargin = layoutParams.topMargin,
                )
            )
            start()
        }
    }


    var stateListener: RoomStatusUpdater? = null

    /**
     * 入队一个全屏类型的播放资源
     *
     * 说明：
     * - 本容器会将“全屏类型任务”委托给内部的 RoomPlayResourceView 顺序播放
     * - 入队后如果当前没有播放，会触发下一个任务的播放
     *
     * @param data 播放资源
     */
    fun playResource(data: PlayResourceData) {
        playResourceView.pendingQueue.add(data)

        // A new item plays at once only if the play view, its svga view and its vap view are all
        // idle; otherwise it stays queued behind the current one.
        if (!playResourceView.isPlaying() && !playResourceView.svgaPlayView.isAnimating && !playResourceView.vapAnimationView.isRunning) {
            playResourceView.playNext()
        }

    }
}
