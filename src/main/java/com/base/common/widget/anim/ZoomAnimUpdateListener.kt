/*
 * Per-frame interpolation for the zoom animation: each value is from plus (to minus from) times
 * progress, so progress 0.5 between widths 1080 and 345 gives 712.
 */
package com.base.common.widget.anim

import android.animation.ValueAnimator
import android.view.ViewGroup

/**
 * 缩放/移动动画的逐帧更新：插值 group 的位置与尺寸、cardView 的顶部边距，并同步缩放播放视图
 */
class ZoomAnimUpdateListener (
    private val group: ViewGroup,
    private val toX: Int,
    private val fromX: Int,
    private val toY:Int,
    private val fromY:Int,
    private val owner: RoomFullScreenAnimView,
private val toWidth: Int,
private val fromWidth: Int,
private val toHeight: Int,
private val fromHeight: Int,
private val toTopMargin: Int,
private val fromTopMargin: Int,
):ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Float
        // 更新 x/y 坐标
        group.x = ((toX - fromX) * progress + fromX)
        group.y = ((toY - fromY) * progress + fromY)
        // 更新 group 的尺寸
        val groupLp = group.layoutParams as ViewGroup.MarginLayoutParams
        groupLp.width = ((toWidth - fromWidth) * progress + fromWidth).toInt()
        groupLp.height = ((toHeight - fromHeight) * progress + fromHeight).toInt()
        // Reassigning layoutParams makes the new size take effect through a layout request.
        group.layoutParams = groupLp
        // 更新 cardView 的 margin
        val cardViewLp = owner.cardView.layoutParams as ViewGroup.MarginLayoutParams
        cardViewLp.topMargin = ((toTopMargin - fromTopMargin) * progress + fromTopMargin).toInt()
        owner.cardView.layoutParams = cardViewLp


        // The scale comes from the group's new width against the full screen width and is applied
        // to both axes, so the full-screen-sized play view keeps its aspect ratio; at width 345 on
        // a 1080 screen it is about 0.32.
        val currentSvgaWidth = group.layoutParams.width.toFloat()
        val zoomRatio = currentSvgaWidth / owner.screenWidth.toFloat()

        // 更新 playResourceView 的缩放比例
        owner.playResourceView.scaleX = zoomRatio
        owner.playResourceView.scaleY = zoomRatio
    }
}
