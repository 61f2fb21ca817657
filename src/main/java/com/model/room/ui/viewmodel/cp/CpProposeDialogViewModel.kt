/*
 * Loads the CP token items for the propose dialog into cpTokens with a loading indicator. The
 * request is tied to the view model's disposables.
 */
package com.model.room.ui.viewmodel.cp

import androidx.lifecycle.MutableLiveData
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.model.room.services.RoomModel
import drarotia.CpProposeTokenBean as CpTokenBean
import viewmodelbase.BaseMicViewModel

class CpProposeDialogViewModel : BaseMicViewModel() {
    val cpTokens = MutableLiveData<List<CpTokenBean>>()

    fun loadCpTokens() {
        val call = NetworkManager.instance.getCpConfItems()
        val future = call.request({
            // Missing data becomes an empty list, so this call never posts null.
            cpTokens.value = it?.data ?: listOf()
        }, showLoading = true)
        future.addTo(disposables)
    }

    override fun onBindService(binder: RoomModel.Binder) { }

    override fun onRelease() { }
}
