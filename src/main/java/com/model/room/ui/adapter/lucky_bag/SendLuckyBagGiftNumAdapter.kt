/*
 * Shows a list of number strings for sending a lucky bag, with one row marked selected. The
 * selected row is fixed when the adapter is built. createBinding expects the single tvNum view in
 * item_send_lucky_bag_gift_num, and convert sets its text and selected state.
 */
package com.model.room.ui.adapter.lucky_bag

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.cheers.samer.R
import app.ui.binding.RoomNoticeBinding as ItemSendLuckyBagGiftNumBinding
import views.ViewFinder

/**
 * selectedPosition is a constructor val, so the highlighted row cannot change for the life of the
 * adapter. Moving the highlight needs a new adapter.
 */
class SendLuckyBagGiftNumAdapter(val selectedPosition: Int) :
    BaseBindingAdapter<Any?, ViewBinding>() {

    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_send_lucky_bag_gift_num, group, false)
        val tvNum = ViewFinder.findView(R.id.tvNum, view) as TextView?
        if (tvNum == null) {
            val resourceName = view.resources.getResourceName(R.id.tvNum)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        return ItemSendLuckyBagGiftNumBinding(view as ConstraintLayout, tvNum)
    }

    override fun convert(viewHolder: ViewBindingHolder, item: Any?) {
        val vh = viewHolder
        val itemData = item as String?
        val binding = vh.binding as ItemSendLuckyBagGiftNumBinding
        binding.tvNum.text = itemData
        // The check uses the holder's position in the whole adapter, not the item's value. Equal
        // strings at different positions are told apart.
        binding.tvNum.isSelected = (vh.absoluteAdapterPosition == selectedPosition)
    }
}
