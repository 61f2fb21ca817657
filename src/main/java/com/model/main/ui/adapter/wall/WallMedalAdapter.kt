/*
 * Binds honor-wall medal items to cells with a picture, a name that runs as a marquee, and an
 * order badge. createBinding wraps the inflated layout in its binding, which bindViewHolder casts
 * back from the holder. The inherited selectionMode and selectedKeys control whether the badge
 * shows and which number it carries.
 */
package com.model.main.ui.adapter.wall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import drarotia.UserMedalHonorWallBean
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.dpToPx
import com.base.common.utils.setVisibleOrGone
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cheers.samer.R
import databinding.ItemWallMedalBinding
import marquee.MarqueeUtils

class WallMedalAdapter(viewType: Int) : BaseWallAdapter<UserMedalHonorWallBean.Item, ViewBinding>(viewType) {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        val view = inflater.inflate(R.layout.item_wall_medal, parent, false)
        return ItemWallMedalBinding.bind(view)
    }

    override fun bindViewHolder(holder: BaseViewHolder, data: UserMedalHonorWallBean.Item?) {
        holder as ViewBindingHolder
        val item = data
        // A holder whose binding came from another layout fails this cast at runtime.
        val binding = holder.binding as ItemWallMedalBinding
        binding.apply {
            // Used for both sides, so the picture is requested square.
            val size = 72f.dpToPx()
            ImageViewUtils.loadImageWithPlaceholder(
                this.ivMedalPic,
                item?.thumbnailUrl,
                width = size, height = size, 0
            )
            this.tvMedalName.text = item?.displayName
            // Started after the name is assigned, so it acts on the current item's text.
            MarqueeUtils.startMarquee(this.tvMedalName)

            if (this@WallMedalAdapter.selectionMode) {
                this.tvSort.setVisibleOrGone(true)
                // Selected items show their 1-based position in the selection order
                if (selectedKeys.contains(item?.selectKey)) {
                    this.tvSort.isSelected = true
                    this.tvSort.text = (selectedKeys.indexOf(item?.selectKey) + 1).toString()
                } else {
                    // Clearing here matters because a reused holder would otherwise keep an
                    // earlier item's badge number and selected look.
                    this.tvSort.isSelected = false
                    this.tvSort.text = ""
                }
            } else {
                this.tvSort.setVisibleOrGone(false)
            }
        }

    }

}
