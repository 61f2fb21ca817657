/*
 * Shows the gifts that can be put in a lucky bag, each with an icon and a value, and one gift
 * highlighted. selectedIndex is the single piece of shared state. convert reads it to draw the
 * highlight, and getSelectedGift reads it to return the chosen LuckyBagGiftVO. createBinding
 * requires flGift, ivGift and tvPrices in item_lucky_bag_select_gift.
 */
package com.model.room.ui.adapter.lucky_bag

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import drarotia.GiftSendLuckyBagPageInfoBean
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.cheers.samer.R
import app.ui.binding.FrameImageTextBinding as ItemLuckyBagSelectGiftBinding
import views.ViewFinder

class SendLuckyBagSelectGiftAdapter :
    BaseBindingAdapter<Any?, ViewBinding>() {

    /**
     * Index into data of the chosen gift, 0 by default, so the first gift counts as chosen as soon
     * as data is set.
     */
    var selectedIndex = 0
    var selectedGiftHolder: (() -> Unit)? = null

    init {
        // The click handler is built from this adapter and the value 9.
        setOnItemClickListener(com.netease.nimlib.m.CallbackRouter(this, 9))
    }

    /**
     * getOrNull gives null instead of throwing when the index is outside data; with an empty list
     * and index 0, for example, the result is null.
     */
    fun getSelectedGift(): GiftSendLuckyBagPageInfoBean.GiftLuckyBagInfoVO.LuckyBagGiftVO? =  data.getOrNull(selectedIndex ) as GiftSendLuckyBagPageInfoBean.GiftLuckyBagInfoVO.LuckyBagGiftVO?

    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_lucky_bag_select_gift, group, false)
        // id reported when a required view is missing
        var missingId = R.id.flGift
        val flGift = ViewFinder.findView(R.id.flGift, view) as FrameLayout?
        if (flGift != null) {
            missingId = R.id.ivGift
            val ivGift = ViewFinder.findView(R.id.ivGift, view) as ImageView?
            if (ivGift != null) {
                missingId = R.id.tvPrices
                val tvPrices = ViewFinder.findView(R.id.tvPrices, view) as TextView?
                if (tvPrices != null) {
                    // The root is cast to ConstraintLayout, and flGift carries the selected state
                    // used for the highlight.
                    return ItemLuckyBagSelectGiftBinding(view as ConstraintLayout, flGift, ivGift, tvPrices)
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(viewHolder: ViewBindingHolder, item: Any?) {
        val vh = viewHolder
        val itemData = item as GiftSendLuckyBagPageInfoBean.GiftLuckyBagInfoVO.LuckyBagGiftVO?
        val binding = vh.binding as ItemLuckyBagSelectGiftBinding
        binding.tvPrices.text = itemData?.giftValue
        // Gift icons are requested at 63dp square with no placeholder resource. The value text is
        // shown as it comes, and null clears it.
        ImageViewUtils.loadImageWithPlaceholder(
            (binding.ivGift), itemData?.giftIcon,
            DensityUtils.dpToPx(63f), DensityUtils.dpToPx(63f), 0
        )
        // Only the frame around the icon is marked selected; the value text keeps its own state.
        binding.flGift.isSelected = (selectedIndex == vh.absoluteAdapterPosition )
    }
}
