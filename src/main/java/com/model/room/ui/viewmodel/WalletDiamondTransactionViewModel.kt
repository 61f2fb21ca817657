/*
 * Queries one day's diamond transactions page by page, using the year, month, day and detail
 * filter fields set before the call. It works like the coin query but has no coin-type argument.
 * Results go to transactionResult, or null on error, and hasMore goes to the callback only on
 * success.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.DetailsFilterTypeEnum
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import drarotia.RoomCoinDetailList

class WalletDiamondTransactionViewModel:BaseViewModel() {
    val year = MutableLiveData<Int?>()
    val month = MutableLiveData<Int?>()
    val day = MutableLiveData<Int?>()
    val filterType = MutableLiveData<DetailsFilterTypeEnum?>()

    val transactionResult = MutableLiveData<RoomCoinDetailList?>()

    val dateBuilder = StringBuilder()

    fun loadDiamondTransactions(page: Int?, onResult : (hasMore: Boolean?) -> Unit){
        // The shared builder is emptied first so each call formats only the current date.
        dateBuilder
            .setLength(0)
        // 月、日小于 10 时补零
        val dateSuffix = if ((month.value?:0)<10) ("-0" + month.value) else ("-" + month.value)
        // Day 5 becomes "-05" and day 21 stays "-21"; the month is padded the same way.
        val daySuffix = if ((day.value?:0)<10) ("-0" + day.value) else ("-" + day.value)
        val targetDate = dateBuilder.append(year.value.toString()).append(dateSuffix).append(daySuffix).toString()
        val filter = filterType.value

        NetworkManager.apiService.queryDiamondDetails(
                page,
                targetDate,
                filter?.filterValue,
                null
            ).request(onSuccess = { response ->
                transactionResult.value = response?.data
                onResult(transactionResult.value?.hasMore)
            },
            onError = {code, msg -> transactionResult.value = null}, showLoading = true).addTo(disposables)
    }

}
