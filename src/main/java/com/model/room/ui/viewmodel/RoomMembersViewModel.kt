/*
 * Loads the online-member list page by page. Offset 0 clears members and starts over, while any
 * other offset appends the next page. After each page, memberOffset moves forward by that page's
 * size.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import drarotia.RoomOnlineMemberBean as RoomMember

class RoomMembersViewModel: BaseViewModel() {
    val members = MutableLiveData<List<RoomMember>>()
    var memberOffset = 0

    fun getOnlineMember(offset: Int) {
        memberOffset = offset
        if (offset == 0) {
            members.value = emptyList()
        }
        NetworkManager.get().getOnlineMembers(memberOffset).request(onSuccess = {
            val result = it?.data
            memberOffset += (result?.size ?: 0)
            if (result != null) {
                // Appending needs members to already hold a list, which only an offset-0 call
                // sets; otherwise the page is lost and members stays null.
                members.value = members.value?.plus(result)
            }
        }, showToast = true).addTo(disposables)
    }
}
