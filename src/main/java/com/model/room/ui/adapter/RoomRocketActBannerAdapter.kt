/*
 * Shows room activity entries in a banner. createBinding inflates one
 * ItemRoomRocketActBannerBinding per page, and onBindView loads the bean's image into a 48 × 48 dp
 * view with a corner value of 4f.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import banner.BindingBannerAdapter
import banner.BindingBannerHolder
import drarotia.HomeBannerInfoBean
import com.base.common.utils.DensityUtils
import com.base.common.utils.loadRoundedImage
import databinding.ItemRoomRocketActBannerBinding

/**
 * 房间rocketact-banner
 */

class RoomRocketActBannerAdapter :
    BindingBannerAdapter<HomeBannerInfoBean, ItemRoomRocketActBannerBinding>() {

    override fun onBindView(
        viewHolder: BindingBannerHolder<ItemRoomRocketActBannerBinding>?,
        data: HomeBannerInfoBean?,
        position: Int,
        dataCount:Int
    ) {
        // A null holder or binding leaves the page unbound. A null bean still calls the loader,
        // with a null image.
        viewHolder?.binding?.apply {

            imgVoiceRoomActIcon.loadRoundedImage(
                data?.image,
                4f,
                DensityUtils.dpToPx(48f),
                DensityUtils.dpToPx(48f)
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingBannerHolder<ItemRoomRocketActBannerBinding> {
        // This is inflated without attaching, so the banner container can place the returned
        // holder's view.
        val binding = ItemRoomRocketActBannerBinding.inflate(inflater, parent, false)
        return BindingBannerHolder(binding)
    }
}
