/*
 * Feeds the room's floating button area with three streams: a game list fetched for a fixed set of
 * type names, a banner list, and lucky-bag float info pushed from the bound RoomLuckyBagModel.
 * Network results and service events are written into LiveData fields that screens observe, and Rx
 * subscriptions are added to the inherited disposables. onBindService must run before
 * roomInfoLiveData or doneLiveData receive anything, and onUnbindService resets the room info to
 * zero values.
 */
package com.model.room.ui.viewmodel.voiceroomFloating

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import drarotia.GamePostInfoBean as GameListRequest
import drarotia.HomeBannerInfoBean
import com.base.network.bean.GameListBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.blankj.utilcode.util.GsonUtils
import com.model.room.bean.LuckyBagTimeDownBean as RoomInfo
import com.model.room.services.RoomLuckyBagModel
import com.model.room.services.RoomModel
import kotlinx.coroutines.launch
import viewmodel.RoomMicViewModelHolder

class RoomFloatingButtonViewModel : RoomMicViewModelHolder() {

    val gameListLiveData = MutableLiveData<GameListBean?>()
    val bannerListLiveData = MutableLiveData<MutableList<HomeBannerInfoBean>>()
    val roomInfoLiveData = MutableLiveData<RoomInfo>()
    val doneLiveData = MutableLiveData<Unit>()
    // The floating button screens and their banner clicks read and load these under their own names.
    val gameList get() = gameListLiveData
    val bannerList get() = bannerListLiveData
    val actListLive get() = bannerListLiveData
    fun loadGameList() = getGameList()
    fun loadRocketInfo() = getVoiceBannerInfo()
    fun refreshRoomInfo() = getVoiceBannerInfo()

    fun getGameList() {
        val typeList = arrayListOf("sila", "baiyou", "mlg", "joyplay", "dopa", "hotgame")
        // The type names go to the server as one JSON array string inside the request bean, not as
        // separate parameters.
        val types = GsonUtils.toJson(typeList)
        NetworkManager.instance.gameList(GameListRequest(types))
            .request(onSuccess = {
                    gameListLiveData.setValue(it?.data)
                }
            )
            .addTo(disposables)
    }

    fun getVoiceBannerInfo() {
        // 5 is passed as the banner argument; a missing response or data list sets null.
        NetworkManager.instance.getBanners(5)
            .request(onSuccess = {
                    bannerListLiveData.setValue(it?.data?.toMutableList())
                }
            )
            .addTo(disposables)
    }

    override fun onBindService(binder: RoomModel.ServiceBinder) {
        val serviceModel = binder.getService(RoomLuckyBagModel::class.java)
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared, not when
        // the service is unbound.
        viewModelScope.launch {
            serviceModel.luckyBagFloatFlow.collect { info ->
                roomInfoLiveData.setValue(info)
            }
        }
        serviceModel.listCallback.subscribe({
            doneLiveData.setValue(Unit)
        }).addTo(disposables)
    }

    override fun onUnbindService() {
        roomInfoLiveData.setValue(RoomInfo(0, 0L, ""))
    }
}
