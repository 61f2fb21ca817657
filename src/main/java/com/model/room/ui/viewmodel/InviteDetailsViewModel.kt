package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.InviteRewardDescBean
import drarotia.InviteRewardInfoBean
import bean.InviteUserDescBean
import drarotia.InviteUserInfoBean
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.executeRequest
import com.base.network.http.handleRequest

class InviteDetailsViewModel : BaseViewModel() {
    val inviteUserDesc = MutableLiveData<InviteUserDescBean>()
    val rewardDetails = MutableLiveData<InviteRewardDescBean>()
    val invitedUsers = MutableLiveData<List<InviteUserInfoBean>>()
    val inviteRewards =MutableLiveData<List<InviteRewardInfoBean>>()

    /**
     * No onError is given here, so a failed load leaves inviteUserDesc at its previous value.
     */
    fun loadInviteUserDesc(){
        val disposable = NetworkManager.apiService.getInviteUserDesc().handleRequest(
            onSuccess = {
                inviteUserDesc.setValue(it?.data)
            },
            showErrorToast = true)

        // The request is handed to disposables so it is tracked with this view model's other
        // requests.
        disposable.executeRequest(disposables)
    }

    fun loadRewardDetails(){
        val disposable = NetworkManager.apiService.getRewardDetails().handleRequest(
            onSuccess = {
                rewardDetails.setValue(it?.data)
            },
            showErrorToast = true)

        disposable.executeRequest(disposables)
    }

    /**
     * On error inviteRewards gets null and callback is never called. On success callback gets
     * hasMore, which may itself be null.
     */
    fun loadPageInviteReward(page :Int,callback: (Boolean?)-> Unit){
        val disposable = NetworkManager.apiService.getInviteRewardPage(page).handleRequest(
            onError = { _, _ ->
                inviteRewards.setValue(null)
            },
            onSuccess = {
                inviteRewards.setValue(it?.data?.list)
                callback(it?.data?.hasMore)
            })

        disposable.executeRequest(disposables)
    }

    /**
     * Same paging rules as loadPageInviteReward: an error yields null and skips callback.
     */
    fun loadPageInviteUsers(page :Int,callback: (Boolean?)-> Unit){
        val disposable = NetworkManager.apiService.getInviteUserPage(page).handleRequest(
            onError = { _, _ ->
                invitedUsers.setValue(null)
            },
            onSuccess = {
                invitedUsers.setValue(it?.data?.list)
                callback(it?.data?.hasMore)
            })

        disposable.executeRequest(disposables)
    }
}
