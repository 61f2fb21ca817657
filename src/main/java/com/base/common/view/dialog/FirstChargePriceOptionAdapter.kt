/*
 * Shows first-recharge price choices as cells whose width the caller supplies on every bind.
 * createBinding inflates the item, checks that the price text exists and builds the binding with
 * the root passed twice. convert sizes the cell, re-centres the price with a ConstraintSet, and
 * shows the price and its checkout state.
 */
package com.base.common.view.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewbinding.ViewBinding
import drarotia.UserFirstRechargeItemBean
import app.binding.TitleItemBinding as ItemFirstChargePriceOptionBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.cheers.samer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import views.ViewFinder

/**
 * width is invoked in each convert call, so a change in its result reaches rows as they are
 * rebound.
 */
class FirstChargePriceOptionAdapter(
    val width: () -> Int
) : BaseBindingAdapter<Any, ViewBinding>() {
    override fun createBinding(
        parent: ViewGroup?,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val itemView = inflater.inflate(R.layout.item_first_charge_price_option, parent, false)
        val layout = itemView as ConstraintLayout
        val priceText = ViewFinder.findChildViewById<AppCompatTextView>(R.id.tvFirstChargeItemPrice, itemView)
        if (priceText == null) {
            val resourceName = itemView.resources.getResourceName(R.id.tvFirstChargeItemPrice)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        return ItemFirstChargePriceOptionBinding(layout, layout, priceText)
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val holder = helper as ViewBindingHolder
        val data = item as UserFirstRechargeItemBean?
        val price = data?.price
        val isCheckout = data?.getIsCheckout()

        val binding = holder.binding as ItemFirstChargePriceOptionBinding
        val params = binding.layout.layoutParams
        params.width = width()
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        val cs = ConstraintSet()
        cs.clone(binding.layout)
        // Every branch, including else, ties the price's START and END to the parent, which
        // centres it horizontally. The branches differ only in call order.
        when (holder.bindingAdapterPosition) {
            0 -> {
                cs.connect(R.id.tvFirstChargeItemPrice, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                cs.connect(R.id.tvFirstChargeItemPrice, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            }
            1 -> {
                cs.connect(R.id.tvFirstChargeItemPrice, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(R.id.tvFirstChargeItemPrice, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            2 -> {
                cs.connect(R.id.tvFirstChargeItemPrice, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(R.id.tvFirstChargeItemPrice, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
            else -> {
                cs.connect(R.id.tvFirstChargeItemPrice, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(R.id.tvFirstChargeItemPrice, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            }
        }
        // applyTo writes the edited constraints onto the children. Assigning the params back
        // afterwards applies the new width and the MATCH_PARENT height.
        cs.applyTo(binding.layout)
        binding.layout.layoutParams = params

        binding.priceText.apply {
            // The first $ is literal and the second starts the template. A price of 4.99 shows as
            // $4.99, and a null price shows as $null.
            text = "$$price"
            // Only an exact true selects the text; a null item or a null flag leaves it
            // unselected.
            isSelected = isCheckout == true
        }
    }
}
