/*
 * Lists diamond transaction records using the same RoomCoinDetail bean as the coin list, but a
 * diamond row layout. Each row shows the description, the amount and the time formatted through
 * EnglishFormats. LoadMoreModule adds the library's load-more paging.
 */
package com.model.room.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.utils.EnglishFormats
import app.ui.binding.ItemWalletDiamondDetailBinding
import viewholder.ItemViewHolder
import drarotia.RoomCoinDetail as CoinDetailBean

class WalletDiamondDetailAdapter: BaseBindingAdapter<Any?, ViewBinding>(), LoadMoreModule {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        return ItemWalletDiamondDetailBinding.inflate(inflater, parent, false)
    }

    override fun convert(helper: ItemViewHolder, item: Any?) {
        // Items arrive as Any? and are cast to the shared record bean, and a null item leaves all
        // three texts null.
        val diamondDetailInfo = item as CoinDetailBean?
        (helper.binding as ItemWalletDiamondDetailBinding).run {
            tvVoiceRoomDiamondsDetailsType.text = diamondDetailInfo?.desc
            tvVoiceRoomDiamondsDetailsNumber.text = diamondDetailInfo?.amount
            // The time goes through the same shared EnglishFormats instance as the coin list, so
            // both lists show times in the same format.
            tvVoiceRoomDiamondsDetailsTime.text = EnglishFormats.getInstance().format(diamondDetailInfo?.time)
        }
    }
}
