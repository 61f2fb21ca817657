/*
 * Shows diamond-to-coin exchange options, each item cast to RoomDiamondToCoin. The icon is picked
 * from VipIconIds by the row's position. The diamond cost is shown with a minus sign, next to the
 * coin amount it buys.
 */
package com.model.room.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import databinding.ItemWalletDiamondBinding
import viewholder.ItemViewHolder
import drarotia.RoomDiamondToCoin

class WalletDiamondAdapter : BaseBindingAdapter<Any?, ViewBinding>() {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        return ItemWalletDiamondBinding.inflate(inflater, parent, false)
    }

    override fun convert(helper: ItemViewHolder, item: Any?) {
        val viewHolder = helper
        val config = item as RoomDiamondToCoin?
        (viewHolder.binding as ItemWalletDiamondBinding).run {
            // Clamps the adapter position into 0..7 before it indexes VipIconIds.ids. For example,
            // position 9 becomes 7, and NO_POSITION (-1) becomes 0.
            val safePosition = viewHolder.bindingAdapterPosition.coerceIn(0, 7)
            val iconRes = VipIconIds.ids[safePosition]
            iconGold2.setImageResource(iconRes)

            // The minus sign marks diamonds as spent, so a diamond value of 100 is shown as
            // "-100".
            tvVoiceRoomDiamond.text = "-" + config?.diamond
            tvVoiceRoomCoins.text = config?.coin
        }
    }
}
