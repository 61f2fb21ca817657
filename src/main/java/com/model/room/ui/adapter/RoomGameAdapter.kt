/*
 * Shows game icons in a banner. Each page inflates one ItemRoomGameBinding, and binding loads the
 * item's icon into a 48 × 48 dp image with a corner value of 4f.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import banner.BindingBannerAdapter
import banner.BindingBannerHolder
import com.base.common.utils.DensityUtils
import com.base.common.utils.loadRoundedImage
import com.base.network.bean.GameItemBean
import databinding.ItemRoomGameBinding

class RoomGameBannerAdapter : BindingBannerAdapter<GameItemBean, ItemRoomGameBinding>() {

    override fun onBindView(
        viewHolder: BindingBannerHolder<ItemRoomGameBinding>?,
        data: GameItemBean?,
        position: Int,
        dataCount:Int
    ) {
        // A null holder or binding skips the page. A null item passes a null icon to
        // loadRoundedImage.
        viewHolder?.binding?.apply {

            imgVoiceRoomGameIcon.loadRoundedImage(
                data?.icon,
                4f,
                DensityUtils.dpToPx(48f),
                DensityUtils.dpToPx(48f)
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingBannerHolder<ItemRoomGameBinding> {
        // This is not attached here, because the banner container adds the holder's view itself.
        val binding = ItemRoomGameBinding.inflate(inflater, parent, false)
        return BindingBannerHolder(binding)
    }
}
