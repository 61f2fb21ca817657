package com.model.room.ui.fragment

internal class FooterStateAction(private val fragment: WalletCoinTransactionFragment) :
    (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        // Both null and false fall through to loadMoreEnd. Only true calls loadMoreComplete.
        if (it == true) {
            fragment.adapter.loadMoreModule.loadMoreComplete()
        } else {
            fragment.adapter.loadMoreModule.loadMoreEnd()
        }
    }
}
