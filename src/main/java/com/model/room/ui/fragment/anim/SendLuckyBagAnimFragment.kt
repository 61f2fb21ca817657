/*
 * Shows a lucky-bag animation in the room screen, one bag at a time. Senders collected from the
 * view model are queued only while the mic state allows it. Each queued item first plays an SVGA
 * animation on a single view. When that finishes, the view flies and shrinks toward the floating
 * button, then hides itself and starts the next item. The collector, the SVGA callback and
 * tryPlayNext all share isPlaying and pendingBags, and playback is chained only through the
 * callback that initData installs.
 */
package com.model.room.ui.fragment.anim

import android.content.Context
import android.graphics.Point
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.base.common.base.base.BaseFragment
import com.base.common.utils.ScreenUtils
import com.base.common.utils.setVisibleOrGone
import com.base.common.widget.MySvgaImageView
import com.blankj.utilcode.util.Utils
import com.cheers.samer.R
import com.model.room.ui.activity.RoomActivity
import com.model.room.ui.viewmodel.RoomViewModel
import com.model.room.ui.viewmodel.anim.SendLuckyBagAnimViewModel
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import app.room.data.LuckyBagMessage as RoomMsg
import app.ui.binding.SvgaBinding
import java.util.LinkedList

class SendLuckyBagAnimFragment : BaseFragment<SvgaBinding>() {
    /**
     * True from the moment tryPlayNext starts a bag until the fly-out animation ends. tryPlayNext
     * refuses to start while it is set, so only one bag animates at a time.
     */
    private var isPlaying = false

    /**
     * The first read of value also starts following the activity's binder (see
     * CachedViewModelLazy).
     */
    private val viewModelLazy = CachedViewModelLazy(this)

    private val roomViewModel: RoomViewModel by activityViewModels()

    /**
     * FIFO queue of waiting senders. The collector appends to it and tryPlayNext pops the head. It
     * is cleared when the view is destroyed and when the mic state stops being allowed.
     */
    private val pendingBags = LinkedList<RoomMsg.Sender>()

    /**
     * Right-hand landing edge, 66dp in from the screen's right side. For example, a 1080px screen
     * at 3x density gives 1080 - 198 = 882px.
     */
    private val maxX = com.base.common.utils.ScreenUtils.getScreenWidth().toFloat() - ScreenUtils.dpToPx(66f)
    /**
     * Left-hand landing edge, used for right-to-left layouts.
     */
    private val minX = ScreenUtils.dpToPx(66f)

    override fun onDestroyView() {
        // Both stages are stopped and the callback is detached so that neither onFinished nor
        // onAnimationEnd can chain into tryPlayNext on a destroyed view.
        mBinding.svgaLuckyBag.clearAnimation()
        mBinding.svgaLuckyBag.stopAnimation()
        mBinding.svgaLuckyBag.callback = null
        pendingBags.clear()

        super.onDestroyView()
    }

    override fun initView() {
        // Collection is suspended while the lifecycle is below STARTED.
        lifecycleScope.launchWhenStarted {
            viewModelLazy.value.animEvents.collect {
                // Events that arrive while the mic state is null or not allowed are dropped, not
                // queued.
                if (roomViewModel.micState.value?.isAllowed() == true) {
                    pendingBags += it
                    // This returns at once if a bag is already playing. The new item then waits
                    // until onAnimationEnd pulls it.
                    tryPlayNext(this@SendLuckyBagAnimFragment)
                }
            }
        }
        // Uses the fragment itself as the lifecycle owner, so the queue is still flushed across
        // view recreation.
        roomViewModel.micState.observe(this) {
            if (it?.isAllowed() != true) {
                pendingBags.clear()
            }
        }
    }

    override fun createViewBinding(inflater: LayoutInflater): SvgaBinding {
        // Inflated without a parent. The root must be a ConstraintLayout for the cast below to
        // succeed.
        val view = inflater.inflate(R.layout.fragment_send_lucky_bag_anim, null, false)
        val svgaLuckyBag = ViewBindings.findChildViewById<MySvgaImageView>(view, R.id.svgaLuckyBag)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.svgaLuckyBag)
            )
        return SvgaBinding(view as ConstraintLayout, svgaLuckyBag)
    }

    override fun initData() {
        mBinding.svgaLuckyBag.callback = object : SVGACallback {
            override fun onFinished() {
                // Ignores the callback once the fragment is no longer at least CREATED.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                    // SVGA 播放完毕后，飞向悬浮按钮
                    isPlaying = true

                    // 1. 计算悬浮按钮在屏幕上的 Y 坐标
                    val windowManager =
                        Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    var screenHeight = -1
                    // If no WindowManager is available, screenHeight stays -1, and the fallback
                    // becomes -1 / 2 = 0 under integer division.
                    if (windowManager != null) {
                        val point = Point()
                        val display = windowManager.defaultDisplay
                        display.getRealSize(point)
                        screenHeight = point.y
                    }
                    // Defaults to mid-screen, for example 2400 / 2 = 1200, for when the floating
                    // button cannot be found.
                    var floatTargetY = screenHeight / 2 // 兜底值

                    val floatButton = activity?.supportFragmentManager
                        ?.findFragmentById(R.id.voiceRoomFloatingButton)
                        ?.view
                        ?.findViewById<View>(R.id.svgaLuckyBagFloat)

                    // Targets the button's top edge on screen.
                    if (floatButton != null) {
                        val location = IntArray(2)
                        floatButton.getLocationOnScreen(location)
                        floatTargetY = location[1]
                    }

                    // 2. 组装动画套装 (AnimationSet)
                    val isLtr =
                        mBinding.svgaLuckyBag.layoutDirection == View.LAYOUT_DIRECTION_LTR

                    val location = IntArray(2)
                    mBinding.svgaLuckyBag.getLocationOnScreen(location)
                    val startX = location[0].toFloat()
                    val startY = location[1].toFloat()

                    // false means each child keeps its own interpolator. The 800ms duration set on
                    // the set is pushed down to both children.
                    val animationSet = AnimationSet(false).apply {
                        duration = 800 // 0.8秒

                        // 缩放：从当前大小缩小至 52dp
                        val targetSize = ScreenUtils.dpToPx(52f)
                        val width = mBinding.svgaLuckyBag.width.toFloat()
                        // Scale factor that brings the current width down to 52dp. For example, a
                        // 300px view at 3x density gives 156 / 300 = 0.52.
                        val scale = targetSize / width
                        // The pivot is the leading top corner (left in LTR, right in RTL), so the
                        // view shrinks toward the side it flies to.
                        val pivotX = if (isLtr) 0f else width
                        val scaleAnim = ScaleAnimation(
                            1f, scale, 1f, scale, pivotX, 0f
                        ).apply {
                            // 减速缩小
                            interpolator = DecelerateInterpolator()
                        }

                        // 平移到悬浮按钮位置
                        val targetX = if (isLtr) (maxX - startX) else (minX - startX - width)
                        // In LTR the left edge moves to maxX (startX 100 gives 882 - 100 = 782).
                        // In RTL the view moves to minX - startX - width. Vertically it moves by
                        // floatTargetY - startY.
                        val translateAnim = TranslateAnimation(
                            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, targetX,
                            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, floatTargetY - startY
                        ).apply {
                            // 先加速后减速
                            interpolator = AccelerateDecelerateInterpolator()
                        }

                        // Both animations run at the same time over the same 800ms.
                        addAnimation(scaleAnim)
                        addAnimation(translateAnim)

                        setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {}

                            override fun onAnimationRepeat(animation: Animation?) {}

                            override fun onAnimationEnd(animation: Animation?) {
                                // Clearing the flag before calling tryPlayNext is what lets the
                                // next queued bag start.
                                isPlaying = false
                                mBinding.svgaLuckyBag.setVisibleOrGone(false)
                                // 播放队列中的下一个
                                tryPlayNext(this@SendLuckyBagAnimFragment)
                            }
                        })
                    }

                    mBinding.svgaLuckyBag.startAnimation(animationSet)
                }
            }

            override fun onRepeat() {}

        }
    }

    override fun initListener() {
    }

    companion object {
        /**
         * Takes the fragment explicitly because it lives in the companion object.
         */
        private fun tryPlayNext(fragment: SendLuckyBagAnimFragment) {
            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
            // Does nothing when the queue is empty or a bag is still in flight.
            if (fragment.pendingBags.isEmpty() || fragment.isPlaying) return

            fragment.mBinding.svgaLuckyBag.setVisibleOrGone(true)

            // Removes the head item. Its contents are not used here, so every bag plays the same
            // asset.
            val ignored = fragment.pendingBags.pop()
            fragment.isPlaying = true
            val view = fragment.mBinding.svgaLuckyBag
            val drawable = view.drawable
            // Once the asset has been loaded, the existing SVGADrawable is simply restarted. Only
            // the first play loads from assets.
            if (drawable is SVGADrawable) {
                view.startAnimation()
            } else {
                view.loadSvgaAsset("room_lucky_bag.svga")
            }
        }
    }

    /**
     * A Lazy whose view model is scoped to the fragment's own ViewModelStore and is cached after
     * the first successful read.
     */
    private class CachedViewModelLazy(val fragment: Fragment) : Lazy<SendLuckyBagAnimViewModel> {
        private var cached: SendLuckyBagAnimViewModel? = null
        override val value: SendLuckyBagAnimViewModel
            get() {
                // requireActivity throws if the fragment is detached, and the cast requires the
                // host to be a RoomActivity.
                val activity = fragment.requireActivity() as RoomActivity
                return this.cached ?: ViewModelProvider(
                    fragment.viewModelStore,
                    fragment.defaultViewModelProviderFactory
                ).get(SendLuckyBagAnimViewModel::class.java).apply {
                    // Tied to the fragment's lifecycle, so the binder is still followed after its
                    // view is recreated.
                    activity.viewModel.binderLiveData.observe(fragment) {
                        // A null binder clears the view model's binding. Any other value binds it.
                        if (it == null) {
                            clearBinder()
                        } else {
                            onBindService(it)
                        }
                    }
                    // Caching means later reads skip the provider and do not register a second
                    // observer.
                    this@CachedViewModelLazy.cached = this
                }
            }

        override fun isInitialized(): Boolean {
            throw NullPointerException()
        }

    }

}
