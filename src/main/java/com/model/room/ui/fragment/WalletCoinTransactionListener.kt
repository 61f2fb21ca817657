/*
 * Pages coin transactions by row offset. Refresh resets itemCount to 0 and passes a header state
 * action. Load-more uses the adapter's row count and passes a footer state action.
 */
package com.model.room.ui.fragment

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

/**
 * 币交易明细监听器
 */
class WalletCoinTransactionListener(val fragment: WalletCoinTransactionFragment) : OnRefreshListener,
    OnLoadMoreListener {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.itemCount = 0
        fragment.transactionViewModel.loadCoinTransactions(fragment.itemCount, HeaderStateAction(fragment))
    }

    override fun onLoadMore() {
        // For example, 40 rows shown request from offset 40.
        fragment.itemCount = fragment.adapter.data.size
        // 分页加载下一页
        fragment.transactionViewModel.loadCoinTransactions(fragment.itemCount, FooterStateAction(fragment))
    }
}
