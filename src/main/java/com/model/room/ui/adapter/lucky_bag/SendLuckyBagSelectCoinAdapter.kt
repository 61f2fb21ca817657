/*
 * Shows the coin amounts offered when sending a lucky bag, with one amount highlighted. convert
 * marks a row selected when its adapter position equals selectedPosition. An item click listener
 * is registered once in init. createBinding requires linNum and tvNum in
 * item_send_lucky_bag_select_coin, under a FrameLayout root.
 */
package com.model.room.ui.adapter.lucky_bag

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.cheers.samer.R
import app.ui.binding.FrameLinearTextBinding as ItemSendLuckyBagSelectCoinBinding
import views.ViewFinder

class SendLuckyBagSelectCoinAdapter :
    BaseBindingAdapter<Any?, ViewBinding>() {

    /**
     * It starts at 0, so the first amount is highlighted until something changes it. Rows only
     * show a new value after they are bound again.
     */
    var selectedPosition = 0

    init {
        // The click handler is built from this adapter and the value 8. Registering it in init
        // means clicks are handled from the first bind onwards.
        setOnItemClickListener(com.netease.nimlib.m.CallbackRouter(this, 8))
    }

    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_send_lucky_bag_select_coin, group, false)
        // id reported when a required view is missing
        var missingId = R.id.linNum
        val linNum = ViewFinder.findView(R.id.linNum, view) as LinearLayout?
        if (linNum != null) {
            missingId = R.id.tvNum
            val tvNum = ViewFinder.findView(R.id.tvNum, view) as TextView?
            if (tvNum != null) {
                return ItemSendLuckyBagSelectCoinBinding(view as FrameLayout, linNum, tvNum)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(viewHolder: ViewBindingHolder, item: Any?) {
        val vh = viewHolder
        val itemData = item as String?
        val binding = vh.binding as ItemSendLuckyBagSelectCoinBinding
        // The container and the text get the same selected flag, so both can use selector
        // drawables and colours for the highlight.
        binding.linNum.isSelected = (selectedPosition == vh.getAbsoluteAdapterPosition())
        val isSelect = (selectedPosition == vh.getAbsoluteAdapterPosition())
        binding.tvNum.isSelected = isSelect
        binding.tvNum.text = itemData
    }
}
