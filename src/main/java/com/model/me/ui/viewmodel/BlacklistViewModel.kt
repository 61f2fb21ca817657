/*
 * Pages the user's block list from the server and removes entries from it locally after
 * unblocking. getBlockList starts a fresh PageResult when the offset is 0 and appends to the
 * existing one otherwise. It then advances offset by the number of items received, so the next
 * call can pass offset in again. removeBlackList decrements offset for each removed entry, keeping
 * it aligned with the server positions.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import bean.PageResult
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.getStringById
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import livedata.SingleLiveData

class BlacklistViewModel() : BaseViewModel() {


    /**
     * Next fetch position: getBlockList overwrites it with its argument and then adds each page's
     * item count.
     */
    var offset = 0// 偏移量
    val loading = SingleLiveData(false)
    val blacklist = MutableLiveData<PageResult<UserInfoBean>>()

    fun getBlockList(offset: Int) {
        this.offset = offset
        NetworkManager.getInstance().fetchBlockList(offset).request(onSuccess = {
                    val data = it?.data
                    val items = data?.list ?: emptyList()
                    val hasNext = data?.hasNext == true
                    val pageResult = run {
                        // For example, getBlockList(0) returning 20 items gives a new result with
                        // isRefresh true and offset 20; getBlockList(20) returning 5 items then
                        // appends them, giving 25 entries and offset 25.
                        if (this.offset == 0) {
                            PageResult(
                                ArrayList(items), items, true, hasNext
                            )
                        } else {
                            // The append mutates the same PageResult that blacklist already holds
                            // and then posts it again.
                            val result = blacklist.value ?: PageResult()
                            result.list.addAll(items)
                            result.pageItems = items
                            result.isRefresh = false
                            result.hasNext = hasNext
                            result
                        }
                    }
                    this.offset += items.size
                    blacklist.value = pageResult
                }, onError = { _, _ ->
                    if (this.offset == 0) {
                        // A failed first page publishes an empty result; a failure on a later page
                        // leaves the loaded list as it is.
                        blacklist.value = PageResult()
                    }
                }
            ).addTo(disposables)
    }

    fun removeBlackList(data: UserInfoBean) {
        // Entries without an id are skipped, and no request is sent for them.
        val userId = data.id ?: return
        loading.value = true
        NetworkManager.getInstance().unblockUser(userId).request(onSuccess = {
                    val result = blacklist.value
                    result?.let {
                        // Offset drops only when the entry was actually in the local list, so
                        // removing one of 25 loaded users makes the next page start at 24.
                        if (it.list?.remove(data) == true && offset > 0) offset--
                        blacklist.value = result
                    }
                    ToastUtils.show(R.string.text_unblock_successful.getStringById())
                }, onFinally = {
                    loading.value = false
                }, showLoading = true
            ).addTo(disposables)
    }
}
