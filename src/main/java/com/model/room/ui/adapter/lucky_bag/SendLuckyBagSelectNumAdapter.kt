/*
 * Shows the gift counts for a lucky bag, with one count highlighted. createBinding expects the
 * single tvNum view in item_send_lucky_bag_select_num under a FrameLayout root, and convert writes
 * the text and selected state. selectedPosition is read on each bind, and an item click listener
 * is registered once in init.
 */
package com.model.room.ui.adapter.lucky_bag

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.cheers.samer.R
import databinding.ItemSendLuckyBagSelectNumBinding
import views.ViewFinder

class SendLuckyBagSelectNumAdapter :
    BaseBindingAdapter<Any?, ViewBinding>() {

    /**
     * Defaults to 0, so the first count is highlighted at first. A change appears only on rows
     * that are bound again.
     */
    var selectedPosition = 0

    init {
        // The click handler is built from this adapter and the value 10.
        setOnItemClickListener(com.netease.nimlib.m.CallbackRouter(this, 10))
    }

    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_send_lucky_bag_select_num, group, false)
        val tvNum = ViewFinder.findView(R.id.tvNum, view) as TextView?
        if (tvNum == null) {
            val resourceName = view.resources.getResourceName(R.id.tvNum)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The root is cast to FrameLayout, so the layout's top element must be one.
        return ItemSendLuckyBagSelectNumBinding(view as FrameLayout, tvNum)
    }

    override fun convert(viewHolder: ViewBindingHolder, item: Any?) {
        val vh = viewHolder
        val itemData = item as String?
        val binding = vh.binding as ItemSendLuckyBagSelectNumBinding
        binding.tvNum.apply {
            // The row is compared by its adapter position, so equal count strings at different
            // positions are highlighted separately.
            isSelected = (selectedPosition == vh.absoluteAdapterPosition)
            text = itemData
        }
    }
}
