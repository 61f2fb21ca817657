/*
 * Base holder for backpack items. Its itemView is a bare FrameLayout, and the real content is
 * built the first time mBinding is read. That first read inflates a shared base layout into the
 * frame. It then asks the subclass's inflateBinding for its own binding and puts that root inside
 * the base layout if the subclass has not already attached it. Subclasses fill views in bindData
 * and report taps through listener, which the caller sets.
 */
package com.model.me.ui.adapter.userBackpack

import android.app.ActionBar
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding as BagItemBinding
import com.base.network.bean.MallBean
import com.cheers.samer.R

/**
 * 基类ViewHolder
 * @param parentView 父布局
 * @param viewType 视图类型
 */
abstract class BaseUserBagViewHolder<BD : BagItemBinding>(val parentView: ViewGroup, viewType: Int) :
    RecyclerView.ViewHolder(FrameLayout(parentView.context).apply {
    // 设置顶项的布局参数（宽: 铺满父布局，高: 自适应内容）
    layoutParams = ActionBar.LayoutParams(-1, -2)
}) {
    // Because this is lazy, inflateBinding runs on the first read, usually in bindData, and not
    // inside the base constructor before subclass setup. It runs once per holder.
    val mBinding: BD by lazy {
        inflateItemDataBinding()
    }

    // While null, taps wired by subclasses do nothing. The value is read when a tap fires, so it
    // can be set after binding.
    var listener: BagItemListener? = null

    /**
     * 加载数据
     *
     * @param data 数据
     */
    abstract fun bindData(data: MallBean?)

    /**
     * 获取 ItemViewBinding
     *
     * @return [BD]
     */
    @Suppress("unused")
    abstract fun inflateBinding(layoutInflater: LayoutInflater, rootView: ViewGroup): BD

    /**
     * 获取 ItemDataBinding
     *
     * @return [BD]
     */
    private fun inflateItemDataBinding(): BD {
        LayoutInflater.from(parentView.context).run {
            val container = itemView as ViewGroup
            // The layout is inflated with the frame as parent for layout params but not attached;
            // the next line adds it.
            val baseView = inflate(R.layout.item_user_bag_item_base, container, false)
            container.addView(baseView)
            if (baseView == null) {
                throw NullPointerException("rootView")
            }
            val rootLayout = baseView as FrameLayout
            // step1：创建子类的binding
            val binding = inflateBinding(LayoutInflater.from(parentView.context), rootLayout)
            // step2：未挂载时将自定义binding添加到基础布局
            if (binding.root.parent == null) {
                rootLayout.addView(binding.root)
            }
            // step3：返回 binding
            return binding
        }
    }
}
