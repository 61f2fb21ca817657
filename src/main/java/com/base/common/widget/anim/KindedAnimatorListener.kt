/*
 * Routes Animator start, cancel and end events to a behaviour picked by the integer kind, casting
 * target to whatever that kind needs, so a target of the wrong type fails only when the event
 * fires. Cancel and end both clear the animatorSet for kinds 1 and 2, so a stopped animation never
 * leaves a stale reference, and kinds without a branch fall through to the adapter's empty
 * methods.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package com.base.common.widget.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.model.room.ui.fragment.pk.RoomPkHostFragment
import com.model.room.ui.fragment.pk.RoomPkMicLayoutFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.yalantis.ucrop.view.OverlayView

/**
 * 根据 kind 区分行为的动画监听。
 * kind: 0=结束时执行回调,1/2=清空 PK 页面的动画引用,3=开始时通知并更新状态,4=同步裁剪框,5=刷新布局动画结束后更新状态
 */
class KindedAnimatorListener(private val target: Any?, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            3 -> {
                super.onAnimationStart(animation)
                val self = target as quadaza.StatefulAnimatedView
                // The start listener is optional; the state is written whether or not one is
                // attached.
                self.startListener?.onStart()
                self.state = 5
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            1 -> (target as RoomPkHostFragment).animatorSet = null
            2 -> (target as RoomPkMicLayoutFragment).animatorSet = null
            else -> super.onAnimationCancel(animation)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onAnimationEnd(animation: Animator?) {
        when (kind) {
            // A null target makes kind 0 a no-op, since the cast is to a nullable function.
            0 -> (target as (() -> Unit)?)?.invoke()
            1 -> (target as RoomPkHostFragment).animatorSet = null
            2 -> (target as RoomPkMicLayoutFragment).animatorSet = null
            4 -> {
                val self = target as OverlayView
                // Without a change listener the crop rectangle is not read at all.
                if (self.overlayViewChangeListener != null) {
                    val r = self.cropViewRect
                    self.overlayViewChangeListener.onCropRectUpdated(r)
                }
            }
            5 -> {
                // A rebound with zero duration is ignored, while a null animation still runs the
                // cleanup below.
                if (animation == null || animation.duration != 0L) {
                    val layout = target as SmartRefreshLayout
                    // The layout keeps these members protected, which only its own classes reach directly.
                    fun field(name: String) = SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }
                    fun call(name: String, state: RefreshState) = SmartRefreshLayout::class.java
                        .getDeclaredMethod(name, RefreshState::class.java).apply { isAccessible = true }.invoke(layout, state)
                    // reboundAnimator is cleared before the state is read, so the layout no longer
                    // holds this finished animator.
                    field("reboundAnimator").set(layout, null)
                    val state = field("mState").get(layout) as RefreshState
                    // The state is reset to None only when the spinner is at 0 and the current
                    // state is neither opening nor dragging. Otherwise the vice state is synced
                    // when it differs.
                    if (field("mSpinner").getInt(layout) == 0 && state != RefreshState.None &&
                        !state.isOpening && !state.isDragging) {
                        call("notifyStateChanged", RefreshState.None)
                    } else if (state != field("mViceState").get(layout)) {
                        call("setViceState", state)
                    }
                }
            }
            else -> super.onAnimationEnd(animation)
        }
    }
}
