/*
 * Holds the adapter for transaction filter rows. Each row inflates item_wallet_transaction_filter
 * and shows the entry's name, while goldChangeType is not displayed. The outer class has no
 * members of its own beyond this nested adapter.
 */
package com.model.room.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ui.binding.RoomTitleHolder as ItemWalletTransactionFilterBinding
import com.base.common.base.adapter.BaseBindingAdapter
import com.base.common.base.adapter.ViewBindingHolder
import com.cheers.samer.R

class WalletTransactionFilterPopupWindow {

    class TransactionFilterAdapter: BaseBindingAdapter<TransactionFilterItem, ViewBinding>() {

        override fun createBinding(
            viewGroup: ViewGroup?,
            viewType: Int,
            layoutInflater: LayoutInflater
        ): ViewBinding {
            val view = layoutInflater.inflate(R.layout.item_wallet_transaction_filter, viewGroup, false)
            val tvTransactionFilter = ViewBindings.findChildViewById<TextView>(view, R.id.tvTransactionFilter)
            if (tvTransactionFilter == null) {
                val resourceName = view.resources.getResourceName(R.id.tvTransactionFilter)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            // The binding class is imported under the ItemWalletTransactionFilterBinding alias.
            // The row root must be a ConstraintLayout.
            return ItemWalletTransactionFilterBinding(view as ConstraintLayout, tvTransactionFilter)
        }

        override fun bindItem(helper: ViewBindingHolder, item: TransactionFilterItem?) {
            // The cast holds because createBinding only returns this binding type.
            val binding = helper.binding as ItemWalletTransactionFilterBinding
            // A null item sets null text, which TextView shows as empty.
            binding.tvTransactionFilter.text = item?.name
        }
    }
}
