/*
 * Fetches invite statistics and paged lists of invited users and rewards from the network service,
 * and publishes each result through its own LiveData field for a screen to observe. Each loader
 * starts a request and adds the returned disposable to the inherited disposables collection.
 * Paging callers learn whether more pages exist through their callback. On error the list field is
 * set to null and the callback is not called.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.InviteRewardDescBean
import drarotia.InviteRewardInfoBean
import drarotia.InviteUserDescBean
import drarotia.InviteUserInfoBean
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
class InviteDetailsViewModel : BaseViewModel() {
    val inviteUserDesc = MutableLiveData<InviteUserDescBean>()
    val rewardDetails = MutableLiveData<InviteRewardDescBean>()
    val invitedUsers = MutableLiveData<List<InviteUserInfoBean>>()
    val inviteRewards =MutableLiveData<List<InviteRewardInfoBean>>()
    // The invited-users screen reads and pages this list under these names.
    val inviteUserList get() = invitedUsers
    // A refresh reloads the week, month and total counters with the first page.
    fun getUserList(offset: Int, refresh: Boolean = false, callback: (Boolean?) -> Unit = {}) {
        if (refresh) loadInviteUserDesc()
        // offset is passed unchanged as the page number, so the caller decides whether it counts
        // from zero or one.
        loadPageInviteUsers(offset, callback)
    }

    fun loadInviteUserDesc(){
        val disposable = NetworkManager.apiService.getInviteUserDesc().request(onSuccess = {
                inviteUserDesc.setValue(it?.data)
            },
            showToast = true)

        disposable.addTo(disposables)
    }

    fun loadRewardDetails(){
        val disposable = NetworkManager.apiService.getRewardDetails().request(onSuccess = {
                rewardDetails.setValue(it?.data)
            },
            showToast = true)

        disposable.addTo(disposables)
    }

    fun loadPageInviteReward(page :Int,callback: (Boolean?)-> Unit){
        val disposable = NetworkManager.apiService.getInviteRewardPage(page).request(onError = { _, _ ->
                inviteRewards.setValue(null)
            },
            onSuccess = {
                inviteRewards.setValue(it?.data?.list)
                callback(it?.data?.hasMore)
            })

        disposable.addTo(disposables)
    }

    fun loadPageInviteUsers(page :Int,callback: (Boolean?)-> Unit){
        // Same flow as the reward pager: a failure posts null, so observers must treat null as an
        // error state rather than an empty page.
        val disposable = NetworkManager.apiService.getInviteUserPage(page).request(onError = { _, _ ->
                invitedUsers.setValue(null)
            },
            onSuccess = {
                invitedUsers.setValue(it?.data?.list)
                callback(it?.data?.hasMore)
            })

        disposable.addTo(disposables)
    }
}
