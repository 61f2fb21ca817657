package com.model.room.ui.viewmodel.pk

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.bean.PkResultBean
import com.base.network.http.HttpHelper
import com.base.network.http.NetworkManager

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
            // Errors post null, so observers always receive a value; null means both failure and a
            // missing result.
            HttpHelper.addDisposable(HttpHelper.request(NetworkManager.api().getRoomPkResult(viewModel.roomId), success = { data -> callback(data?.data) }, error = { _, _ -> callback(null) }), viewModel.disposables)
        }
    }

}
