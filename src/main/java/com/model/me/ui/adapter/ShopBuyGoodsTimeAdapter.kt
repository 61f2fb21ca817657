/*
 * Binds a list of price options as day labels. It uses a default layout, or, when palaceStyle is
 * on, a palace layout whose item width is shared across the row. The caller sets selectedPrice,
 * and convert reads it on each bind to mark the matching row. The adapter must be rebound after a
 * change for the highlight to move. getPriceText is public, so the same label can be produced
 * outside the list.
 */
package com.model.me.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.common.utils.getStringById
import com.base.network.bean.MallPriceBean
import com.cheers.samer.R
import databinding.ItemShopBuyGoodsTimeBinding

class ShopBuyGoodsTimeAdapter(private val palaceStyle: Boolean = false) : BaseBindingAdapter<MallPriceBean?, ItemShopBuyGoodsTimeBinding>() {

    /**
     * JvmField exposes this as a plain field to Java callers, so there is no getter or setter
     * logic around a change.
     */
    @JvmField var selectedPrice: MallPriceBean? = null

    override fun createBinding(parent: ViewGroup, viewType: Int, layoutInflater: LayoutInflater): ItemShopBuyGoodsTimeBinding {
        return if (!palaceStyle) {
            ItemShopBuyGoodsTimeBinding.bind(layoutInflater.inflate(R.layout.item_shop_buy_goods_time, parent, false))
        } else {
            val view = layoutInflater.inflate(R.layout.item_shop_buy_time_palace, parent, false)

            // Share the available width evenly between the items, at most four per row
            if (parent.width > 0) {
                val availableWidth = parent.width - parent.paddingLeft - parent.paddingRight
                // The width is taken from itemCount at creation time, clamped to 1..4, so an empty
                // list divides by 1. For example, a 1080px parent with 24px padding per side gives
                // 1032px, which is 258px each for six items or 516px each for two.
                view.layoutParams.width = availableWidth / itemCount.coerceIn(1, 4)
            }

            ItemShopBuyGoodsTimeBinding.bind(view)
        }
    }

    override fun convert(helper: ViewBindingHolder, item: MallPriceBean?) {
        val binding = helper.binding as ItemShopBuyGoodsTimeBinding
        binding.tvDay.text = getPriceText(item)
        // Identity, not equality: only the exact instance held in selectedPrice is highlighted.
        val isSelected = item === selectedPrice
        binding.tvDay.isSelected = isSelected
    }

    fun getPriceText(bean: MallPriceBean?): String {
        // In palace style, a non-null bean whose days is null or blank shows the permanent text.
        // Every other case puts bean?.days into the day format, including a null bean.
        return if (palaceStyle && bean != null && bean.days.isNullOrBlank()) {
            getStringById(R.string.text_permanent)
        } else {
            getStringById(R.string.text_format_day).format(bean?.days)
        }
    }
}
