/*
 * Loads pages of friends from the app's API and maps each non-null entry to a
 * ChatShareToContactBean. Every page, and every failure, is published through contactPage as a
 * ContactPage.
 */
package com.model.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.ChatShareToContactBean
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.formatNickName
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request

class ShareToFriendViewModel : BaseViewModel() {

    val contactPage = MutableLiveData<ContactPage>()

    fun getFriends(page: Int) {
        NetworkManager.getApiService().getFriends(page).request({ apiResponse ->
                val friends = apiResponse?.data
                // A missing page body or missing hasMore counts as false.
                val hasMore = friends?.hasMore == true
                val contacts = friends?.list?.filterNotNull()?.map { friend ->
                    ChatShareToContactBean(
                        friend.userId?.let { formatNickName(it) },
                        friend.userId,
                        friend.avatar,
                        friend.nickname,
                        friend.active,
                        false,
                        friend.vipLevel
                    )
                }?.toMutableList()
                // Page 0 marks the first load. The value is set directly rather than posted.
                contactPage.value = ContactPage(page == 0, hasMore, contacts)
            },
            { _, _ -> contactPage.value = ContactPage(page == 0, false, null) }
        ).addTo(compositeDisposable)
    }

    /**
     * On failure, contacts is null and hasMore is false, so the failure reads the same as a last
     * page with no data.
     */
    data class ContactPage(val isFirstLoad: Boolean, val hasMore: Boolean, val contacts: List<ChatShareToContactBean>?)
}
