/*
 * Waits for the first layout of a view, then unregisters itself and posts a ShopTabScrollTask,
 * built with the activity and 1, to the RecyclerView.
 */
package com.model.me.ui.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 页面布局变化监听器
 * 添加布局第一次绘制的监听
 */
class ShopLayoutChangeListener(private val recyclerView:RecyclerView, private val activity:ShopActivity): View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        //移除监听器防止重复触发
        view.removeOnLayoutChangeListener(this)
        // Posting runs the task on a later pass of the main thread's message loop, not inside this
        // layout callback.
        recyclerView.post(com.bumptech.glide.load.engine.ShopTabScrollTask(activity, 1))
    }
}
