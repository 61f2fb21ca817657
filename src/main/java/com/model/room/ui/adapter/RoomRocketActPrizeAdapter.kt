/*
 * Shows the prizes of the rocket activity as image tiles, with a large tile at position 0 and
 * small tiles at every other position. getDefItemViewType gives position 0 the view type 520, and
 * convert reads that type back from the holder to choose the background, padding and image size.
 * Every view type uses the same layout. The init block installs a transformer that is true only
 * for PrizeItem models.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import drarotia.RoomActivityDetailBean as RoomRocketActAttachment
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.base.app.BaseApp
import com.base.common.utils.dpToPx
import com.base.common.utils.ImageViewUtils.loadImageWithPlaceholder
import com.base.common.utils.resolveUrl
import com.cheers.samer.R
import com.model.room.widgets.RoomRocketPrizeLayout
import app.ui.binding.RocketPrizeHolder

class RoomRocketActPrizeAdapter : BaseBindingAdapter<Any?, ViewBinding>() {

    companion object {
        const val defaultType = 0
    }

    /**
     * Converts 12dp to pixels and rounds to nearest. For example, density 3 gives 36 + 0.5 = 36.5,
     * which becomes 36. This padding is applied to the large tile.
     */
    val largePadding =
        (12f * BaseApp.appContext.resources.displayMetrics.density + 0.5f).toInt()
    /**
     * Converts 5dp to pixels the same way. For example, density 2 gives 10.5, which becomes 10.
     * This padding is applied to every small tile.
     */
    val smallPadding =
        (5f * BaseApp.appContext.resources.displayMetrics.density + 0.5f).toInt()

    init {
        transformer = { _, model ->
            model is RoomRocketActAttachment.PrizeItem
        }
    }

    /**
     * Position 0 gets 520 whatever item it holds. convert compares itemViewType with the same
     * literal, so both numbers must change together.
     */
    override fun getDefItemViewType(position: Int): Int {
        val itemType = if (position == 0) {
            520
        } else {
            super.getDefItemViewType(position)
        }
        return itemType
    }

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        layoutInflater: LayoutInflater
    ): ViewBinding {
        val itemView =
            layoutInflater.inflate(R.layout.item_room_rocket_act_prize, parent, false)
        val ivPrize = ViewBindings.findChildViewById<ImageView>(itemView, R.id.ivPrize)
            ?: throw NullPointerException(
                "Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivPrize)
            )
        return RocketPrizeHolder(itemView as RoomRocketPrizeLayout, ivPrize)
    }

    override fun convert(helper: ViewBindingHolder, item: Any?) {
        // A null item, or any type other than PrizeItem, makes this cast throw.
        val bean = item as RoomRocketActAttachment.PrizeItem
        val isLarge = helper.itemViewType == 520
        val padding = if (isLarge) largePadding else smallPadding

        (helper.binding as RocketPrizeHolder).apply {
            root.setBackgroundResource(
                if (isLarge) {
                    R.mipmap.ic_room_rocket_popup_prize_large
                } else {
                    R.mipmap.ic_room_rocket_popup_prize_small
                }
            )
            root.setPadding(padding, padding, padding, padding)
            // The image is 100dp square on the large tile and 52dp on small ones. The same value
            // is passed as both width and height.
            val dp = (if (isLarge) 100f else 52f).dpToPx()
            // 加载奖品icon
            ivPrize.loadImageWithPlaceholder(
                bean.imageUrl.resolveUrl(),
                dp,
                dp,
                0
            )
        }
    }

}
