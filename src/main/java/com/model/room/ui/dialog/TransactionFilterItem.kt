package com.model.room.ui.dialog

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped filter entry. The adapter shows name and never reads goldChangeType.
 */
class TransactionFilterItem(
    @SerializedName("name") val name: String,
    @SerializedName("goldChangeType") val goldChangeType: String
) {

}

// The same filter entry under the names the coin-detail page and its filter popup use.
typealias CoinTypeFilterDialog = TransactionFilterItem
typealias TransactionFilter = TransactionFilterItem
