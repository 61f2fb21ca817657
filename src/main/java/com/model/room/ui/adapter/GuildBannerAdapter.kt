/*
 * Shows guild banners in a banner carousel. createBinding inflates one item view per page, and
 * onBindView loads that page's banner URL into it at a fixed 234 × 72 dp size, with a rounded
 * default drawable as the placeholder.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import banner.BindingBannerAdapter
import banner.BindingBannerHolder
import drarotia.GuildBean
import com.base.common.utils.AppUtils
import com.base.common.utils.DensityUtils
import com.base.common.utils.resolveUrl
import com.cheers.samer.R
import databinding.ItemHomeRoomAgentBannerBinding

/**
 * 首页-房间guild-banner
 */

class GuildBannerAdapter : BindingBannerAdapter<GuildBean, ItemHomeRoomAgentBannerBinding>() {

    override fun onBindView(
        viewHolder: BindingBannerHolder<ItemHomeRoomAgentBannerBinding>?,
        data: GuildBean?,
        position: Int,
        dataCount:Int
    ) {
        // A null holder or binding skips the page entirely. A null bean still reaches the loader,
        // with null passed on to resolveUrl.
        viewHolder?.binding?.apply {

            AppUtils.loadImage(
                ivBannerItemAgent,
                resolveUrl(data?.banner),
                DensityUtils.dpToPx(234f),
                DensityUtils.dpToPx(72f),
                R.drawable.draw_default_banner_agent_rounded
            )
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BindingBannerHolder<ItemHomeRoomAgentBannerBinding> {
        // The view is not attached to the parent here, because the banner's own container attaches
        // the returned holder view.
        val binding = ItemHomeRoomAgentBannerBinding.inflate(inflater, parent, false)
        return BindingBannerHolder(binding)
    }
}
