package com.model.room.ui.fragment

import android.view.View
import android.widget.PopupWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.model.room.ui.dialog.TransactionFilter
import com.model.room.ui.viewmodel.WalletCoinTransactionViewModel

/** A row of the coin details' filter popup: its filter goes to the page's view model and the popup closes. */
class TransactionFilterClickListener(
    private val viewModel: WalletCoinTransactionViewModel,
    private val tag: Int,
    private val filters: List<TransactionFilter>,
    private val popup: PopupWindow
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        viewModel.coinTypeFilter.value = filters[position]
        popup.dismiss()
    }
}
