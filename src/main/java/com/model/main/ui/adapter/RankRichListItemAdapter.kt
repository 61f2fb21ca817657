/*
 * Binds each wealth ranking entry into the item_rank_rich_list row, filling the rank number,
 * nickname and value text and loading a 50dp avatar. The avatar is registered at construction so
 * taps on it reach the adapter's child-click listener.
 */
package com.model.main.ui.adapter

import android.widget.ImageView
import android.widget.TextView

import com.base.common.utils.ImageViewUtils
import com.base.common.utils.DensityUtils2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cheers.samer.R

import viewholder.BaseViewHolder

import drarotia.RankRichListItem

/**
 * 财力榜[RankRichListItemAdapter]
 */
class RankRichListItemAdapter : BaseQuickAdapter<RankRichListItem, BaseViewHolder>(R.layout.item_rank_rich_list) {

    init {
        addChildClickViewIds(R.id.imgAvatar)
    }

    override fun convert(helper: BaseViewHolder, item: RankRichListItem) {
        helper.getView<TextView>(R.id.tvRankIndex).text = "${item.rankIndex}"
        helper.getView<TextView>(R.id.tvMineName).text = item.nickname
        // Same layout ids as the charm list; gold holds the wealth value for this list.
        helper.getView<TextView>(R.id.tvMineGold).text = item.gold
        // Both target sizes are converted from dp, so the avatar is requested at the same physical
        // size on every screen density.
        ImageViewUtils.loadImage(helper.getView<ImageView>(R.id.imgAvatar), item.avatar, DensityUtils2.dpToPx(50f), DensityUtils2.dpToPx(50f))
    }

}
