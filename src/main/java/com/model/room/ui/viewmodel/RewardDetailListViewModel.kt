package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.HttpRequests
import com.base.network.http.NetworkManager
import drarotia.AppRewardDetail

class RewardDetailListViewModel : BaseViewModel() {
    val rewardList = MutableLiveData<List<AppRewardDetail>?>()

    fun requestRewardList(roomId: String) {
        HttpRequests.addDisposable(
            HttpRequests.request(
                NetworkManager.instance.getRewardList(roomId,"voiceRoomSendGiftActivity"),
                requestSuccess = {
                rewardList.value = it?.data
            }, requestError = {_,_->
                    rewardList.value = null
                },
                showLoading = true),
            disposables
        )
    }

}
