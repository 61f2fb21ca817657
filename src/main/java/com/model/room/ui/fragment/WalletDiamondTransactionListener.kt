package com.model.room.ui.fragment

import com.chad.library.adapter.base.sagnbrlamer_2.sasbckkvmer_2
import refreshlayout.RefreshLayout
import refreshlistener.OnRefreshListener

/**
 * 钻石交易明细监听器
 */
class WalletDiamondTransactionListener(val fragment: WalletDiamondTransactionFragment) : OnRefreshListener,
    sasbckkvmer_2 {

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A refresh starts again at offset 0 and replaces the list.
        fragment.pageOffset = 0
        fragment.transactionViewModel.loadDetails(fragment.pageOffset) {
            fragment.detailAdapter.setList(it)
        }
    }

    override fun sagnbrlamer() {
        // The offset is the number of rows already shown, so 40 rows means the next page starts at
        // 40. Empty pages add nothing.
        fragment.pageOffset = fragment.detailAdapter.data.size
        // 分页加载下一页
        fragment.transactionViewModel.loadDetails(fragment.pageOffset) {
            if (!it.isNullOrEmpty()) {
                fragment.detailAdapter.addData(it)
            }
        }
    }
}
