/*
 * Loads a room's wealth ranking and the ranking countdown over the network and publishes each
 * result into LiveData for the rank dialog to observe. The ranking request is built from roomId
 * and statisticType when it is called, so both should be set before calling the load. Both
 * subscriptions are added to the inherited disposables.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import drarotia.RankCountDownBean
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.RoomRankingUserBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request

class RoomRankViewModel : BaseViewModel() {

    //房间id
    var roomId:String? = null

    //排行榜类型
    var statisticType = RankingStatisticType.DAY

    val rankingList = MutableLiveData<List<RoomRankingUserBean>?>()

    //倒计时
    val countDown = MutableLiveData<RankCountDownBean?>()

    /**
     * The countdown request always asks for the ROOM/WEALTH pair and ignores roomId. No onError is
     * given, so a failure leaves countDown unchanged.
     */
    fun getRankCountDown(){
        NetworkManager.apiService.getCountdown("ROOM","WEALTH").request(onSuccess = {
            countDown.value = it?.data
        }).addTo(disposables)
    }

    fun getVoiceRoomRanking() {
        // A null roomId is sent as an empty string. A failed request posts null, so observers see
        // the old list cleared rather than kept.
        NetworkManager.apiService.getVoiceRoomRanking(roomId.orEmpty(), statisticType.label,"WEALTH").request(onSuccess = { base ->
                rankingList.value = base?.data
            },
            onError = { code, msg ->
                rankingList.value = null
            }).addTo(disposables)
    }


    // The rank dialog's names for the list, the countdown load and the ranking load.
    val rankList get() = rankingList
    fun loadRankCountDown() = getRankCountDown()
    fun loadVoiceRoomRanking() = getVoiceRoomRanking()

    /**
     * Each label is the string sent to the server. TOTAL sends "MONTH", not "TOTAL".
     */
    enum class RankingStatisticType(val label:String){

        DAY("DAY"),
        WEEK("WEEK"),
        TOTAL("MONTH")
    }
}
