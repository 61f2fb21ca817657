/*
 * Updates the shop activity's selected position once scrolling stops and the snap helper's target
 * view is already fully aligned.
 */
package com.model.me.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 滑动监听器
 * 继承 RecyclerView.OnScrollListener，处理滑动到停止状态时的位置更新
 */
class ShopScrollListener(private val activity:ShopActivity, private val layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val snapView = activity.snapHelper.findSnapView(layoutManager)
            snapView?.let {
                val distances = activity.snapHelper.calculateDistanceToFinalSnap(layoutManager, it)
                // Only the first value, the horizontal distance to the snap point, is checked. A
                // nonzero value leaves the selection unchanged.
                if (distances != null && distances[0] == 0) {
                    val position = layoutManager.getPosition(it)
                    activity.setSelectedPosition(position)
                }
            }
        }
    }
}
