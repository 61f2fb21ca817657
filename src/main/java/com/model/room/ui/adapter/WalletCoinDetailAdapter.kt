/*
 * Lists coin transaction records, one RoomCoinDetail per row. Each row shows the description, the
 * amount and the time formatted through the shared EnglishFormats instance. LoadMoreModule adds
 * the library's load-more paging to this adapter.
 */
package com.model.room.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.utils.EnglishFormats
import databinding.ItemWalletCoinDetailBinding
import viewholder.ItemViewHolder
import drarotia.RoomCoinDetail as CoinDetailBean

class WalletCoinDetailAdapter : BaseBindingAdapter<Any?, ViewBinding>(), LoadMoreModule {

    override fun createBinding(
        parent: ViewGroup,
        viewType: Int,
        inflater: LayoutInflater
    ): ViewBinding {
        return ItemWalletCoinDetailBinding.inflate(inflater, parent, false)
    }

    override fun convert(helper: ItemViewHolder, item: Any?) {
        // The list holds Any?, so each item is cast to the imported bean type, and a null item
        // leaves every text field null.
        val coinDetailInfo = item as CoinDetailBean?
        (helper.binding as ItemWalletCoinDetailBinding).run {
                    tvVoiceRoomCoinsDetailsType.text = coinDetailInfo?.desc
                    tvVoiceRoomCoinsDetailsNumber.text = coinDetailInfo?.amount
                    // The time is formatted on every bind, not stored, so a row re-formats each
                    // time it is recycled.
                    tvVoiceRoomCoinsDetailsTime.text = EnglishFormats.getInstance().format(coinDetailInfo?.time)
        }
    }
}
