/*
 * Loads a PK contribution rank list for one side and publishes it to blueRank or redRank, chosen
 * by the role string.
 */
package com.model.room.ui.viewmodel.pk

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.PkDevoteRankListBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
class RoomPkRankViewModel : BaseViewModel() {

    /**
     * One fixed page size is sent with every request, and no further pages are requested.
     */
    private val pageSize = 99

    val blueRank = MutableLiveData<List<PkDevoteRankListBean>>()
    val redRank = MutableLiveData<List<PkDevoteRankListBean>>()
    fun getPkDevoteRankList(role: String?, roomId: String?) {
        NetworkManager.instance.getPkDevoteRankList(role, roomId, pageSize).request(onSuccess = {
                if (role == "BLUE") {
                    blueRank.value = it?.data
                } else if (role == "RED") {
                    redRank.value = it?.data
                }
            }, showLoading = true).addTo(disposables)
    }
}
