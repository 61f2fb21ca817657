/*
 * Loads the PK records for roomId page by page into one PageResult. An offset of 0 starts a new
 * list, and any other offset appends to the current list. roomId must be set before the first
 * call.
 */
package com.model.room.ui.viewmodel.pk

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import entity.PageResult
import drarotia.PkRecordBean

class RoomPkRecordViewModel : BaseViewModel() {

    val recordList = MutableLiveData<PageResult<PkRecordBean>>()
    /**
     * Start index of the next page. It is advanced by the number of items received, so after a
     * first page of 20, the caller passes 20 to get the next page.
     */
    var offset = 0
    var roomId: String = ""

    fun apiRoomPkRecordList(versus: Int = 0) {
        offset = versus
        NetworkManager.instance.getRoomPkRecordList(offset, roomId).request(onSuccess = {
                val petList = it?.data?.list ?: ArrayList()
                val result = if (versus == 0) {
                    // On the first page, items is a copy and newItems is the received list, so
                    // appending later does not change newItems. hasNext defaults to true when it
                    // is missing.
                    PageResult(ArrayList(petList), petList, true, it?.data?.hasNext ?: true)
                } else {
                    // If there is no earlier value, an empty PageResult is used. If its items is
                    // null, addAll is skipped.
                    val r = recordList.value ?: PageResult()
                    r.items?.addAll(petList)
                    r.newItems = petList
                    r.refresh = false
                    r.hasNext = it?.data?.hasNext ?: true
                    r
                }
                offset += petList.size
                recordList.value = result
            }, onError = { _, _ ->
                if (versus == 0) {
                    // If the first page fails, an empty PageResult replaces the list.
                    recordList.value = PageResult()
                } else {
                    recordList.value?.let { r ->
                        r.newItems = ArrayList()
                        r.refresh = false
                        recordList.value = r
                    }
                }
            }, showLoading = true).addTo(disposables)
    }
}
