/*
 * Fetches level info for one of two level kinds and publishes it to the matching LiveData,
 * wealthLevel or charmLevel, so each observer sees either the loaded value or null after a
 * failure. The request shows loading and is tied to the ViewModel's disposables.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import drarotia.UserLevelInfoBean as LevelInfo

class MyLevelViewModel : BaseViewModel() {
    val wealthLevel = MutableLiveData<LevelInfo?>()
    val charmLevel = MutableLiveData<LevelInfo?>()

    /**
     * type is matched against the LevelType names, so only "WEALTH" or "CHARM" update anything;
     * any other string still sends the request but changes neither LiveData.
     */
    fun getLevelInfo(type: String) {
        NetworkManager.instance.getLevelInfo(type).request(onSuccess = {
                val res = it?.data
                if (type == LevelType.WEALTH.name) {
                    wealthLevel.value = res
                } else if (type == LevelType.CHARM.name) {
                    charmLevel.value = res
                }
            }, onError = { code, msg ->
                if (type == LevelType.WEALTH.name) {
                    wealthLevel.value = null
                } else if (type == LevelType.CHARM.name) {
                    charmLevel.value = null
                }
            }, showLoading = true).addTo(disposables)

    }

    enum class LevelType{
        WEALTH,CHARM
    }
}
