/*
 * Shows the coin-type filter as a list dialog over the coin-detail page. It builds four fixed
 * filters: all, top-up, gift and game. A tap writes the chosen filter into the page's transaction
 * view model, and the page is reached through the parent fragment, so the dialog must be shown as
 * a child of WalletCoinTransactionFragment.
 */
package com.model.room.ui.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cheers.samer.R
import com.model.room.ui.dialog.TransactionFilterItem
import com.model.room.ui.dialog.WalletTransactionFilterPopupWindow

/**
 * The coin-detail page's coin-type filter: a tap sets the type on the page's view model and
 * closes the list; [onClosed] runs whenever it closes.
 */
class CoinTypeFilterSelectDialog(private val onClosed: () -> Unit) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Throws if there is no parent fragment or if the parent is another fragment type.
        val page = requireParentFragment() as WalletCoinTransactionFragment
        val view = inflater.inflate(R.layout.popup_wallet_transaction_filter, container, false)
        val filters = listOf(
            TransactionFilterItem(getString(R.string.text_transaction_all), "ALL"),
            TransactionFilterItem(getString(R.string.text_transaction_top_up), "TOP_UP"),
            TransactionFilterItem(getString(R.string.text_transaction_gift), "GIFT"),
            TransactionFilterItem(getString(R.string.text_transaction_game), "GAME")
        )
        val filterAdapter = WalletTransactionFilterPopupWindow.TransactionFilterAdapter()
        view.findViewById<RecyclerView>(R.id.rvTransactionFilter).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = filterAdapter
        }
        filterAdapter.setList(filters)
        // position indexes the same filters list given to the adapter, so a tap on the third row
        // sets GIFT.
        filterAdapter.setOnItemClickListener { _, _, position ->
            page.transactionViewModel.coinTypeFilter.value = filters[position]
            dismiss()
        }
        return view
    }

    /**
     * Runs for a tap's dismiss and for any other close alike, so onClosed fires once per close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClosed()
    }
}
