/*
 * Shows one row per person who received part of a lucky bag: avatar, name, id, and what they got.
 * createBinding inflates item_luck_bag_result and checks its five views in a fixed order, and
 * convert fills them from a GiftLuckBagReceiveResultItemBean. The adapter holds no state of its
 * own, so every row is drawn from its item alone. The item's type decides whether the prize is
 * shown as coins or as a named gift with a count.
 */
package com.model.room.ui.adapter.lucky_bag

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import drarotia.GiftLuckBagReceiveResultItemBean
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.getStringById
import com.base.common.utils.resolveUrl
import com.base.common.widget.MarqueeTextView
import com.cheers.samer.R
import app.ui.binding.MarqueeInfoBinding as ItemLuckBagResultBinding
import views.ViewFinder

class LuckBagResultAdapter :
    BaseBindingAdapter<Any?, ViewBinding>() {

    override fun createBinding(group: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ViewBinding {
        val view = layoutInflater.inflate(R.layout.item_luck_bag_result, group, false)
        // id reported when a required view is missing
        var missingId = R.id.ivLuckBagResultItemAvatar
        val ivAvatar = ViewFinder.findView(R.id.ivLuckBagResultItemAvatar, view) as ImageView?
        if (ivAvatar != null) {
            missingId = R.id.ivLuckBagResultItemIcon
            val ivIcon = ViewFinder.findView(R.id.ivLuckBagResultItemIcon, view) as ImageView?
            if (ivIcon != null) {
                missingId = R.id.tvLuckBagResultItemDes
                val tvDes = ViewFinder.findView(R.id.tvLuckBagResultItemDes, view) as MarqueeTextView?
                if (tvDes != null) {
                    missingId = R.id.tvLuckBagResultItemId
                    val tvId = ViewFinder.findView(R.id.tvLuckBagResultItemId, view) as TextView?
                    if (tvId != null) {
                        missingId = R.id.tvLuckBagResultItemNike
                        val tvNike = ViewFinder.findView(R.id.tvLuckBagResultItemNike, view) as MarqueeTextView?
                        if (tvNike != null) {
                            // The root view is cast to ConstraintLayout, so the layout's top
                            // element must be one. The constructor arguments follow the order in
                            // which the views were checked.
                            return ItemLuckBagResultBinding(view as ConstraintLayout, ivAvatar, ivIcon, tvDes, tvId, tvNike)
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId still holds the id of the first view
        // that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun convert(viewHolder: ViewBindingHolder, item: Any?) {
        val itemData = item as GiftLuckBagReceiveResultItemBean?
        val binding = viewHolder.binding as ItemLuckBagResultBinding
        // The id is passed through the text_id_format string resource. The avatar below is passed
        // through resolveUrl and requested at 30dp square.
        binding.tvLuckBagResultItemId.text = String.format(getStringById(R.string.text_id_format), itemData?.id)
        binding.tvLuckBagResultItemNike.text = itemData?.name
        ImageViewUtils.loadImageWithSize(
            binding.ivLuckBagResultItemAvatar,
            itemData?.avatar.resolveUrl(),
            DensityUtils.dpToPx(30f),
            DensityUtils.dpToPx(30f)
        )

        // A null item gives a null type, which is not "GOLD", so a null item always takes the else
        // branch. That is why the !! below cannot fail.
        val isGold = itemData?.type == "GOLD"
        if (isGold) {
            // Coin prizes show only the number, next to the wallet coin icon loaded from a local
            // resource.
            binding.tvLuckBagResultItemDes.text = itemData!!.number
            ImageViewUtils.loadResourceId(binding.ivLuckBagResultItemIcon, R.mipmap.ic_mine_wallet_coin)
        } else {
            // Gift prizes read label, "*", number; for example label "Rose" and number "3" give
            // "Rose*3". StringBuilder writes a null label or number as "null".
            binding.tvLuckBagResultItemDes.text = StringBuilder().append(itemData?.label).append("*").append(itemData?.number).toString()
            ImageViewUtils.loadImageWithPlaceholder(binding.ivLuckBagResultItemIcon, itemData?.icon,
                DensityUtils.dpToPx(16f), DensityUtils.dpToPx(16f), 0)
        }
    }
}
