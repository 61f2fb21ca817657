package com.model.room.ui.fragment

internal class WalletDiamondTransactionFragmentInitListener2(
    private val fragment: WalletDiamondTransactionFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(loading: Boolean?) {
        // Only true shows loading, while false or null hides it.
        if (loading == true) fragment.detailAdapter.loadMoreModule.loadMoreComplete()
        else fragment.detailAdapter.loadMoreModule.loadMoreEnd()
    }

}
