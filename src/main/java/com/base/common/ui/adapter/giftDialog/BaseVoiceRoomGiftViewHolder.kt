/*
 * Base view holder for gift list cells. Each cell is a plain FrameLayout, and on first access to
 * binding the shared frame layout is inflated into it. The holder then asks the subclass for its
 * own binding and nests that inside the frame. Subclasses fill the cell in bindData, which bind
 * reaches by default, and restyle it in updateSelected. The adapter supplies onItemClickAction and
 * selectedPosition.
 */
package com.base.common.ui.adapter.giftDialog

import android.app.ActionBar
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.base.network.bean.RoomGiftBean
import com.cheers.samer.R

/**
 * 礼物列表项基类
 * 负责管理布局结构和提供绑定对象
 */
abstract class BaseVoiceRoomGiftViewHolder<BD : ViewBinding>(val parentView: ViewGroup, viewType: Int) :
    RecyclerView.ViewHolder(
        FrameLayout(parentView.context).apply {
            /**
             * Full width, with the height wrapping the nested layouts.
             */
            layoutParams = ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT
            )
        }
    ) {
    // clearBinding resets this to null; a subclass that overrides clearBinding calls super to keep
    // that.
    var pendingAction: (() -> Unit)? = null

    // Set by the adapter on each bind; a cell's GiftClickListener hands the tapped gift and its
    // position to it.
    var onItemClickAction: ((RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO, Int) -> Unit)? = null
    val clickListener get() = onItemClickAction

    // -1 until the adapter sets it; cells activate themselves when their layoutPosition equals it.
    var selectedPosition = -1

    open fun clearBinding() {
        pendingAction = null
    }

    val binding: BD
        get() = bindingLazy.value

    // Runs once per holder, on the first read of binding, so later binds reuse the same views.
    private val bindingLazy = lazy {
        // 第一步：填充基础布局，添加到主布局中
        val inflater = LayoutInflater.from(parentView.context)
        val group = itemView as ViewGroup
        val infoView = inflater.inflate(R.layout.item_sr_info_base, group, false)
        group.addView(infoView)
        if (infoView == null) {
            throw NullPointerException("rootView")
        }

        // 第二步：填充子布局，添加到基础布局中
        val customRoot = infoView as FrameLayout
        val binding = createBinding(LayoutInflater.from(parentView.context), customRoot)
        // Subclasses inflate with attachToRoot false, so the root normally has no parent yet;
        // adding a view that already has one would throw.
        if (binding.root.parent == null) {
            customRoot.addView(binding.root)
        }
        binding
    }

    // 创建业务布局的绑定对象
    abstract fun createBinding(inflater: LayoutInflater, parent: ViewGroup): BD

    // 绑定: a cell overrides bind or bindData.
    open fun bind(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) = bindData(vo)

    open fun bindData(vo: RoomGiftBean.VoiceRoomGiftBeanItem.GiftDisplayVO?) {}

    // 更新选中状态
    abstract fun updateSelected(selected: Boolean)

}
