/*
 * Binds first-recharge gift items into a list where each item's look depends on its adapter
 * position. createBinding inflates the item layout and builds a BannerBinding by hand, failing
 * fast if a child view is missing. convert casts the item to FirstRechargeGiftBean and the holder
 * to ViewBindingHolder, then sets the caption. It also picks the frame and guideline positions
 * from the item's group of three, shifts the middle item of each group down, and loads the gift
 * image.
 */
package com.base.common.view.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import bean.FirstRechargeGiftBean
import app.binding.BannerBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApp
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.widget.MarqueeTextView
import com.base.common.widget.constraintLayout.AspectRatioConstraintLayout
import com.base.common.widget.imageView.AspectRatioImageView
import com.cheers.samer.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import views.ViewFinder

class FirstChargeGiftOptionAdapter : BaseBindingAdapter<Any, ViewBinding>() {
    /**
     * Children are looked up in a fixed order, and missingId moves forward just before each
     * lookup. When a child is absent, the exception therefore names the first absent view. The
     * root cast throws ClassCastException if the layout root is not an
     * AspectRatioConstraintLayout.
     */
    override fun createBinding(
        parent: ViewGroup?,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val itemView = inflater.inflate(R.layout.item_first_charge_gift_option, parent, false)
        // ID reported when a required child view is missing
        var missingId = R.id.firstChargeGiftImageTop
        val imageTopGuideline = ViewFinder.findChildViewById<Guideline>(R.id.firstChargeGiftImageTop, itemView)
        if (imageTopGuideline != null) {
            missingId = R.id.firstChargeGiftTextBottom
            val textBottomGuideline = ViewFinder.findChildViewById<Guideline>(R.id.firstChargeGiftTextBottom, itemView)
            if (textBottomGuideline != null) {
                missingId = R.id.firstChargeGiftTextTop
                val textTopGuideline = ViewFinder.findChildViewById<Guideline>(R.id.firstChargeGiftTextTop, itemView)
                if (textTopGuideline != null) {
                    missingId = R.id.imgFirstRechargeGift
                    val bannerImage = ViewFinder.findChildViewById<AspectRatioImageView>(R.id.imgFirstRechargeGift, itemView)
                    if (bannerImage != null) {
                        missingId = R.id.tvFirstRechargeGift
                        val bannerText = ViewFinder.findChildViewById<MarqueeTextView>(R.id.tvFirstRechargeGift, itemView)
                        if (bannerText != null) {
                            return BannerBinding(
                                itemView as AspectRatioConstraintLayout,
                                imageTopGuideline,
                                textBottomGuideline,
                                textTopGuideline,
                                bannerImage,
                                bannerText
                            )
                        }
                    }
                }
            }
        }
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val holder = helper as ViewBindingHolder
        // Only type GOLD shows goldNum. VIP and every other type, including a null item, put
        // itemName and day joined together into text_format_day, and a null field appears as the
        // text null.
        val data = item as FirstRechargeGiftBean?
        val title = when (data?.type) {
            "GOLD" -> data?.goldNum
            "VIP" -> {
                String.format(getStringById(R.string.text_format_day), "${data?.itemName}${data?.day}")
            }// vip
            else -> {
                String.format(getStringById(R.string.text_format_day), "${data?.itemName}${data?.day}")
            }
        }
        val binding = holder.binding as BannerBinding
        binding.bannerText.setText(title)
        // Positions are taken in groups of three, and odd groups get the alternate frame.
        // Positions 0–2 give 0/3%2=0 and positions 3–5 give 3/3%2=1, so only the second group is
        // true.
        val isGoldGift = holder.bindingAdapterPosition / 3 % 2 == 1
        val bg = if (isGoldGift) {
            R.mipmap.ic_first_charge_purple_gift_frame_bottom
        } else {
            R.mipmap.ic_first_charge_purple_gift_frame
        }
        binding.root.setBackgroundResource(bg)
        // In an alternate-frame item, each of the three guidelines sits 0.09375 of the parent
        // higher than in a normal one (0.2109375 − 0.1171875, and the same gap for the other two).
        // Image and text move up together.
        binding.imageTopGuideline.setGuidelinePercent(if (isGoldGift) 0.1171875f else 0.2109375f)
        binding.bottomGuideline.setGuidelinePercent(if (isGoldGift) 0.5833333f else 0.6770833f)
        binding.textBottomGuideline.setGuidelinePercent(if (isGoldGift) 0.7708333f else 0.8645833f)
        // Index 1 of each group of three (positions 1, 4, 7…) moves 16dp down. The else branch
        // resets to 0 so a recycled view does not keep an earlier offset.
        val isSecondRow = holder.bindingAdapterPosition % 3 == 1
        binding.root.translationY = if (isSecondRow) {
            BaseApp.appContext.resources.getDimension(R.dimen.dp_16)
        } else {
            0f
        }
        // Dimensions are read in pixels and truncated by toInt before being used as the load size.
        val width = BaseApp.appContext.resources.getDimension(R.dimen.dp_56).toInt()
        val height = BaseApp.appContext.resources.getDimension(R.dimen.dp_47).toInt()
        binding.bannerImage.apply {
            // Visibility is set back on every bind, so a recycled holder shows the image even if
            // something hid it earlier.
            visibility = View.VISIBLE
            ImageViewUtils.loadImageWithPlaceholder(this, urlOrDrawable = data?.img, width = width, height = height, drawable = 0)
        }
    }
}
