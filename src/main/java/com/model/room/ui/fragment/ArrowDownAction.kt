package com.model.room.ui.fragment

import com.cheers.samer.R

/**
 * Callback for CoinTypeFilterSelectDialog that sets the fragment's arrow to the down image.
 */
internal class ArrowDownAction(private val fragment: WalletCoinTransactionFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.detailBinding.arrowImage.setImageResource(R.mipmap.ic_room_icon_theme_arrow_down)
    }
}

// The same action under the name the wallet's filter popup hands its dismiss listener.
internal typealias TransactionDismissAction = ArrowDownAction
