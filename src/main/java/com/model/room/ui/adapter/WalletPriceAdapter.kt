/*
 * Shows purchasable gold packages, each typed as AppPriceListBean. The icon is picked from
 * VipIconIds by the row's position, clamped into 0..7. The gold amount is shown as text, and the
 * price is shown as showPrice with a dollar sign in front.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.base.network.bean.AppPriceListBean
import com.base.network.utils.NetworkConstants
import databinding.ItemWalletPriceBinding
import viewholder.ItemViewHolder
import java.util.Locale

class WalletPriceAdapter : BaseBindingAdapter<AppPriceListBean, ViewBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        return ItemWalletPriceBinding.inflate(inflater, parent, false)
    }

    override fun convert(helper: ItemViewHolder, item: AppPriceListBean) {
        // Casts the holder to ViewBindingHolder to reach its binding and its position, and the
        // cast throws if the holder is another type.
        val viewHolder = helper as ViewBindingHolder
        val payInfo = item as AppPriceListBean
        (viewHolder.binding as ItemWalletPriceBinding).run {
            // Clamps the position so the icon index stays in 0..7, for example position 12 uses
            // index 7.
            val safePosition = viewHolder.bindingAdapterPosition.coerceIn(0, 7)
            val iconRes = VipIconIds.ids[safePosition]
            imgGold.setImageResource(iconRes)

            // gold is shown as its plain toString value, with no grouping or formatting.
            tvGold.text = payInfo.gold.toString()
            val showPrice = payInfo.showPrice
            val priceMode = NetworkConstants.priceMode
            val locale = Locale.CHINA
            // The backslash keeps the dollar sign literal instead of starting a string template,
            // so a showPrice of "0.99" is shown as "$0.99".
            tvPrice.text = "\$" + showPrice
        }
    }
}
