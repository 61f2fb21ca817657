package com.model.room.ui.fragment

internal class WalletDiamondTransactionFragmentInitListener3(
    private val fragment: WalletDiamondTransactionFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(loading: Boolean?) {
        // Only true keeps load-more open; false or null ends it.
        if (loading == true) fragment.detailAdapter.loadMoreModule.loadMoreComplete()
        else fragment.detailAdapter.loadMoreModule.loadMoreEnd()
    }
}
