/*
 * Queries one day's gold coin transactions page by page. The query is built from the year, month,
 * day, detail filter and coin-type filter fields, which must be set before the call. Each call
 * publishes the page data to transactionResult, or null on error. On success it also reports
 * hasMore through the callback, so the caller can decide whether to request the next page.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.DetailsFilterTypeEnum
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.model.room.ui.dialog.CoinTypeFilterDialog
import drarotia.RoomCoinDetailList

class WalletCoinTransactionViewModel:BaseViewModel() {
    val year = MutableLiveData<Int?>()
    val month = MutableLiveData<Int?>()
    val day = MutableLiveData<Int?>()
    val filterType = MutableLiveData<DetailsFilterTypeEnum?>()
    val coinTypeFilter = MutableLiveData<CoinTypeFilterDialog?>()

    val transactionResult = MutableLiveData<RoomCoinDetailList?>()

    /**
     * Reused across calls and cleared at the start of each load, so an earlier date never carries
     * into the next query.
     */
    val dateBuilder = StringBuilder()

    fun loadCoinTransactions(page: Int?, onResult : (hasMore: Boolean?) -> Unit){
        dateBuilder
            .setLength(0)
        // 月、日小于 10 时补零
        val dateSuffix = if ((month.value?:0)<10) ("-0" + month.value) else ("-" + month.value)
        // Values below 10 are zero-padded: month 3 and day 7 give "-03" and "-07", while 12 stays
        // "-12".
        val daySuffix = if ((day.value?:0)<10) ("-0" + day.value) else ("-" + day.value)
        val targetDate = dateBuilder.append(year.value.toString()).append(dateSuffix).append(daySuffix).toString()
        val filter = filterType.value
        // Without a chosen coin-type filter the query asks for "ALL".
        val coinType = coinTypeFilter.value?.goldChangeType?:"ALL"

        NetworkManager.apiService.queryGoldCoinDetails(
                page,
                targetDate,
                filter?.filterValue,
                null,
                coinType
            ).request(onSuccess = { response ->
                transactionResult.value = response?.data
                onResult(transactionResult.value?.hasMore)
            },
            onError = {code, msg -> transactionResult.value = null}, showLoading = true).addTo(disposables)
    }

}
