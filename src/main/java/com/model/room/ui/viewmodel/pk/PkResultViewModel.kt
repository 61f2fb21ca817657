/*
 * Loads the PK result for roomId and publishes it through pkResult, so roomId must be set before
 * the static fetch helper is called.
 */
package com.model.room.ui.viewmodel.pk

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.PkResultBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request

/**
 * PK结果ViewModel
 */
class PkResultViewModel : BaseViewModel() {

    // 房间id
    var roomId = ""

    // PK结果
    val pkResult = MutableLiveData<PkResultBean?>()

    companion object {
        @JvmStatic
        fun fetchRoomPkResult(viewModel: PkResultViewModel) {
            val callback: (PkResultBean?) -> Unit = { result -> viewModel.pkResult.value = result }
            // An error posts null just as a missing body does, and the request joins disposables
            // so that it ends with the view model.
            NetworkManager.api().getRoomPkResult(viewModel.roomId).request(onSuccess = { data -> callback(data?.data) }, onError = { _, _ -> callback(null) }).addTo(viewModel.disposables)
        }
    }

}
