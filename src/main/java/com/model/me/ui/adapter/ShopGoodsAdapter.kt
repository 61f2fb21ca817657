/*
 * Shows mall goods in the palace item layout: a thumbnail, a name and the first entry of the price
 * list. A gold icon and a discount tag are toggled from that price. LoadMoreModule turns on the
 * base adapter library's paging support. ShopGoodsItemDecoration reads this adapter's data to
 * place its shelves.
 */
package com.model.me.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.common.utils.ViewUtils
import com.base.network.bean.MallBean
import com.chad.library.adapter.base.module.LoadMoreModule
import com.cheers.samer.R
import databinding.ItemShopGoodsBinding

class ShopGoodsAdapter : BaseBindingAdapter<MallBean?, ItemShopGoodsBinding>(), LoadMoreModule {
    override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ItemShopGoodsBinding {
        return ItemShopGoodsBinding.bind(layoutInflater.inflate(R.layout.item_shop_goods_palace, parent, false))
    }

    override fun convert(helper: ViewBindingHolder, item: MallBean?) {
        val binding = helper.binding as ItemShopGoodsBinding
        val ivThumb = binding.ivThumb
        val pic = item?.coverUrl
        // The cover is requested at 73dp square. A null item passes a null URL through.
        ImageViewUtils.loadImageWithPlaceholder(ivThumb, pic, DensityUtils2.dpToPx(73f), DensityUtils2.dpToPx(73f), 0)

        binding.tvName.text = item?.langName

        // Only the first price is used. A null or empty price list leaves the price text null and
        // hides both markers below.
        val firstPrice = item?.priceList?.firstOrNull()

        binding.tvPrices.text = firstPrice?.price

        // The gold icon appears only when a price string is present; the discount tag only when
        // isDiscount is true, with null counting as false.
        ViewUtils.setVisibleOrGone(binding.ivGold, !firstPrice?.price.isNullOrEmpty())
        ViewUtils.setVisibleOrGone(binding.tvDiscount, firstPrice?.isDiscount == true)
    }
}
