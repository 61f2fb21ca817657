/*
 * Binds honor-wall headwear items to cells showing a picture, a name and an order badge.
 * createBinding inflates the layout into its binding, and bindViewHolder casts that binding back
 * from the holder, so the two must agree on the binding type. The inherited selectionMode and
 * selectedKeys drive the badge.
 */
package com.model.main.ui.adapter.wall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import drarotia.UserHeadwearHonorWallBean
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dpToPx
import com.base.common.utils.setVisibleOrGone
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import garvilia.ItemWallHeadWearBinding

class WallHeadWearAdapter(viewType: Int) : BaseWallAdapter<UserHeadwearHonorWallBean.Item, ViewBinding>(viewType) {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        // With attachToRoot false, the parent only supplies layout parameters.
        val view = inflater.inflate(R.layout.item_wall_head_wear, parent, false)
        return ItemWallHeadWearBinding.bind(view)
    }

    override fun bindViewHolder(holder: BaseViewHolder, data: UserHeadwearHonorWallBean.Item?) {
        // Any other holder type throws ClassCastException here; after the cast, the holder's
        // binding can be read.
        holder as ViewBindingHolder
        val item = data
        val binding = holder.binding as ItemWallHeadWearBinding

        binding.apply {
            // One value serves as both width and height, so the picture is requested square.
            val size = 72f.dpToPx()
            ImageViewUtils.loadImageWithPlaceholder(
                this.ivHeadWearPic,
                item?.thumbnailUrl,
                width = size, height = size, 0
            )
            this.tvHeadWearName.text = item?.displayName

            if (this@WallHeadWearAdapter.selectionMode) {
                this.tvSort.setVisibleOrGone(true)
                // Selected items show their 1-based position in the selection order
                if (selectedKeys.contains(item?.selectKey)) {
                    // Both branches reset isSelected and text because holders are reused. With
                    // keys [a, b, c] and this item's key c, the badge reads 3.
                    this.tvSort.isSelected = true
                    this.tvSort.text = (selectedKeys.indexOf(item?.selectKey) + 1).toString()
                } else {
                    this.tvSort.isSelected = false
                    this.tvSort.text = ""
                }
            } else {
                this.tvSort.setVisibleOrGone(false)
            }
        }

    }

}
