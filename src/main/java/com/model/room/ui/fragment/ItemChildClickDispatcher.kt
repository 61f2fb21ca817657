/*
 * Handles item clicks for three different fragments, chosen by the type given at construction.
 * Type 0 sends the tapped emoji and closes the emoji dialog. Type 1 selects a diamond-to-coin
 * option and shows a redeem confirmation. Any other value starts a wallet pay order. Each branch
 * casts the fragment to the class it expects, so a mismatched type and fragment throws a
 * ClassCastException.
 */
package com.model.room.ui.fragment

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.base.common.base.base.BaseFragment
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.utils.LogPoint
import com.base.common.utils.buildQuery
import com.base.network.bean.AppPriceListBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cheers.samer.R
import drarotia.RoomDiamondToCoin

class ItemChildClickDispatcher(
    val fragment: BaseFragment<*>,
    val type: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                fragment as RoomEmojiFragment
                fragment.emojiDialog?.apply {
                    val item = fragment.emoticonsList[position]
                    item.id?.let { id ->
                        // 确保 ViewModel 已创建
                        roomEmojiViewModel.value
                        NetworkManager.apiService().sendRoomEmoji(id).request(showLoading = true)
                    }
                    // The dialog is dismissed even when the emoji has no id and nothing is sent.
                    dismissAllowingStateLoss()
                }
            }

            1 -> {
                fragment as WalletDiamondFragment
                // The selection is stored on the view model first because the tip text below is
                // built from it.
                fragment.getDiamondViewModel().selected.value = fragment.adapter.data[position] as RoomDiamondToCoin?
                if (fragment.redeemDialog == null) {
                    fragment.redeemDialog = ConfirmDialog(fragment.requireActivity(), -1).apply {
                        callback = WalletDiamondDialogListener(fragment)
                        setTips(fragment.getString(R.string.voiceroom_text_diamonds_redeem_coins))
                    }
                }
                val template = fragment.getString(R.string.voiceroom_text_diamonds_redeem_gold_tip)
                val tips = String.format(
                    template,
                    fragment.getDiamondViewModel().selected.value?.diamond,
                    fragment.getDiamondViewModel().selected.value?.coin,
                )
                val diamondString =
                    fragment.getDiamondViewModel().selected.value?.diamond.orEmpty()
                // indexOf finds the first occurrence in the tip, so if the diamond amount "100"
                // first appears at index 7, its span covers 7 to 10.
                val diamondStart = tips.indexOf(diamondString)
                val diamondEnd = diamondStart + diamondString.length
                val goldString =
                    fragment.getDiamondViewModel().selected.value?.coin.orEmpty()
                // The coin amount is found the same way; if both amounts have the same text, both
                // spans land on the same first match.
                val goldStart = tips.indexOf(goldString)
                val goldEnd = goldStart + goldString.length
                val spannable = SpannableStringBuilder(tips).apply {
                    setSpan(
                        ForegroundColorSpan(fragment.resources.getColor(R.color.color_primary)),
                        diamondStart,
                        diamondEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    setSpan(
                        ForegroundColorSpan(fragment.resources.getColor(R.color.color_primary)),
                        goldStart,
                        goldEnd,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                fragment.redeemDialog?.setMessage(spannable.toString())
                fragment.redeemDialog?.show()
            }

            else -> {
                fragment as WalletFragment
                // Taps on a missing item, or on a price without a store product id, return before
                // any loading indicator is shown.
                val price =
                    fragment.priceAdapter.getItem(position) as AppPriceListBean? ?: return
                if (price.iapProductId == null) return
                fragment.showLoading(show = true)
                // The query fields mark the order as coming from the wallet screen.
                val payOrder = buildQuery("From=Wallet" + "&")
                fragment.selectedPrice = price
                LogPoint.log(
                    "Google充值",
                    "创建订单:" + price.id
                )

                // The price id, productType "1" and the wallet query fields go together into the
                // order request.
                fragment.walletFragmentViewModel.createPayOrder(
                    price.id,
                    productType = "1",
                    fields = payOrder
                )
            }
        }
    }
}
