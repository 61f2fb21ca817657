/*
 * Loads the reward detail list for a room, sending a fixed activity key along with the room id,
 * and publishes it to rewardList. A failed request sets the list to null, so observers see no data
 * instead of an earlier list.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import drarotia.AppRewardDetail

class RewardDetailListViewModel : BaseViewModel() {
    val rewardList = MutableLiveData<List<AppRewardDetail>?>()

    fun requestRewardList(roomId: String) {
        NetworkManager.instance.getRewardList(roomId,"voiceRoomSendGiftActivity").request(onSuccess = {
                rewardList.value = it?.data
            }, onError = {_,_->
                    rewardList.value = null
                }, showLoading = true).addTo(disposables)
    }

}
