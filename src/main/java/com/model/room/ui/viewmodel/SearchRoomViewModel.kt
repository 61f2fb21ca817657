/*
 * Looks up a room and a user by ID and publishes each result as a list for observers. A successful
 * response's single data item is wrapped in a one-element list. A null item or an error publishes
 * an empty list. Observers can therefore tell "nothing found" (empty) from "not yet searched" (the
 * initial null).
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import drarotia.HomeSearchRoomBean
import bean.SearchUserBean

class SearchRoomViewModel : BaseViewModel() {
    val roomList = MutableLiveData<List<HomeSearchRoomBean>?>()
    val userList = MutableLiveData<List<SearchUserBean>?>()

    fun searchRoom(userID : String) {
        NetworkManager.apiService.searchRoom(userID).request(onSuccess = { response ->
                val room = response?.data
                roomList.value =  if (room != null)
                    listOf(room) else emptyList()
            },
            onError = {
                    code, msg ->
                roomList.value =  emptyList()
            }, showLoading = true)
    }

    fun searchUser( userID : String) {
        NetworkManager.apiService.getUserInfo(userID).request(onSuccess = { response ->
                val user = response?.data
                userList.value =  if (user != null)
                    listOf(user) else emptyList()
            },
            onError = {code, msg ->  userList.value = emptyList()}, showLoading = true)
    }
}
