/*
 * Binds each payment channel row: an icon taken from the channel, plus the price amount, currency,
 * discount text and display name from the bean.
 */
package com.base.common.view.dialog

import android.widget.ImageView
import android.widget.TextView
import com.base.common.utils.DensityUtils2
import com.base.common.utils.ImageViewUtils
import com.base.network.bean.AppChannelBean
import com.cheers.samer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PayChannelAdapter :
    BaseQuickAdapter<AppChannelBean, BaseViewHolder>(R.layout.item_pay_channel) {

    override fun convert(helper: BaseViewHolder, item: AppChannelBean) {
        helper.getView<ImageView>(R.id.imgPaymentIcon)?.let {
            // The icon is requested at 40dp square, converted to pixels.
            ImageViewUtils.loadImageWithPlaceholder(it, item.channel?.icon,
                width = DensityUtils2.dp2px(40f), height = DensityUtils2.dp2px(40f), drawable = 0)
        }
        val tvPrice = helper.getView<TextView>(R.id.tvPrice)
        val tvDiscounts = helper.getView<TextView>(R.id.tvDiscounts)
        val tvCurrency = helper.getView<TextView>(R.id.tvCurrency)
        val tvDisplayName = helper.getView<TextView>(R.id.tvDisplayName)
        // A null price or money renders as the text null here. The plain assignments below pass
        // null instead, which TextView shows as empty.
        tvPrice.text = "${item.price?.money}"
        tvCurrency.text = item.price?.currency
        tvDiscounts.text = item.channel?.discountText
        tvDisplayName.text = item.channel?.displayName
    }
}
