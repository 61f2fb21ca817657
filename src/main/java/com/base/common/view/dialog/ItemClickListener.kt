/*
 * Handles list item clicks for three screens, with type choosing the screen. On the first-charge
 * screen, a click makes the tapped price the only checked one and shows its gift list. In the
 * pay-channel dialog, it stores the chosen channel and asks the pay view model to create an order.
 * In the country dialog, it marks the country and writes it into the pay-channel dialog behind it,
 * loading that region's flag and channel list. Then it closes the country dialog.
 */
package com.base.common.view.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import databinding.DialogPayChannelBinding as PayChannelDialogBinding
import com.base.common.base.app.AppContext
import com.base.network.bean.UserInfoBean
import com.base.network.utils.DeviceInfo2
import java.util.WeakHashMap

/**
 * type picks how listener is cast: 0 for FirstChargeFragment, 1 for PayChannelDialog, anything
 * else for SelectCountryDialog. A listener of the wrong class throws ClassCastException.
 */
class ItemClickListener(val listener: Any, val type: Int) : OnItemClickListener, OnItemChildClickListener {
    /**
     * Child-view clicks are treated exactly like clicks on the whole item.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) =
        onItemClick(adapter, view, position)

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        when (type) {
            0 -> {
                (listener as FirstChargeFragment)
                // selectedIndex is set first because the gift list below is read through it.
                listener.selectedIndex = position
                listener.firstRechargeBean?.let {
                    // Clearing every item before checking the tapped one leaves exactly one price
                    // checked.
                    for (item in it) {
                        item?.setIsCheckout(false)
                    }
                }
                listener.firstRechargeBean?.get(position)?.setIsCheckout(true)
                listener.priceAdapter?.notifyDataSetChanged()

                // The gift list always follows the price just selected.
                listener.giftAdapter?.setList(listener.firstRechargeBean?.get(listener.selectedIndex)?.giftList)
            }

            1 -> {
                with(listener as PayChannelDialog) {
                    // The tapped channel is stored before ordering, so the order uses it.
                    channelBean = this.adapter.getItem(position).channel
                    val map = WeakHashMap<String, String?>()
                    val user = UserInfoBean.getUser()
                    with(map) {
                        put("id", user?.id.toString())
                        put("name", user?.nickname)
                        put("gender", user?.gender)
                        put("region", user?.region)
                        put("channel", DeviceInfo2.getChannel())
                    }
                    // The google_iap channel needs a product id on the price; other channels need
                    // only the price id. If either is missing, nothing happens and no loading is
                    // shown.
                    if (channelBean?.channelName == "google_iap") {
                        if (priceListBean?.iapProductId != null) {
                            // isGoogleIap records which path created the order.
                            isGoogleIap = true
                            showLoading(true)
                            payViewModel.createPayOrder(
                                priceListBean?.id,
                                channelBean?.id,
                                rechargeTrace
                            )
                        }
                    } else {
                        val priceId = priceListBean?.id
                        if (priceId != null) {
                            showLoading(true)
                            isGoogleIap = false
                            payViewModel.createPayOrder(
                                priceId,
                                channelBean?.id,
                                rechargeTrace
                            )
                        }
                    }

                }

            }

            else -> {
                (listener as SelectCountryDialog)
                listener.run {
                    // The adapter redraws so the tapped country shows as chosen.
                    countryAdapter?.chooseCountry = countryAdapter?.getItem(position).toString()
                    countryAdapter?.notifyDataSetChanged()

                    // pageAdapter is the pay-channel dialog that opened this one; without it, only
                    // the selection changes.
                    val payDialog = pageAdapter
                    if (payDialog != null) {
                        val country = countryAdapter?.getItem(position).toString()
                        val payBinding = payDialog.binding as PayChannelDialogBinding
                        payBinding.tvRegion.text = country
                        // The flag drawable name comes from the lowercased country, e.g. "AB"
                        // gives icon_counties_rectangle_ab. getIdentifier returns 0 when no such
                        // drawable exists.
                        val countryRes = payDialog.resources.getIdentifier(
                            "icon_counties_rectangle_${country.lowercase()}", "drawable",
                            AppContext.instance.packageName
                        )
                        payBinding.civRegion.setImageResource(countryRes)
                        // Channels are fetched again for the new region, read back from the label
                        // just set.
                        payDialog.payViewModel.getPayChannelList(
                            payDialog.priceListBean,
                            payBinding.tvRegion.text.toString()
                        )
                    }
                }
                // The dialog closes after the pay dialog has been updated.
                listener.dismiss()
            }
        }
    }
}

/** The first-charge price clicks: branch 0 of [ItemClickListener]. */
typealias FirstChargeItemClickListener = ItemClickListener
