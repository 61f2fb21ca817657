/*
 * Pages diamond transactions by row offset, kept in previousCount. Refresh starts at 0, and
 * load-more starts at the detail adapter's row count. Each path passes its own callback.
 */
package com.model.room.ui.fragment

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

/**
 * 钻石交易明细监听器
 */
class WalletDiamondTransactionListener(val fragment: WalletDiamondTransactionFragment) : OnRefreshListener,
    OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.previousCount = 0
        fragment.transactionViewModel.loadDiamondTransactions(fragment.previousCount, WalletDiamondTransactionFragmentInitListener2(fragment))
    }

    override fun onLoadMore() {
        // For example, 15 rows shown request the next page from offset 15.
        fragment.previousCount = fragment.detailAdapter.data.size
        // 分页加载下一页
        fragment.transactionViewModel.loadDiamondTransactions(fragment.previousCount, WalletDiamondTransactionFragmentInitListener3(fragment))
    }
}
