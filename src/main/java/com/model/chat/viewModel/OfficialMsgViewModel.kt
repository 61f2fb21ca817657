package com.model.chat.viewModel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.ApiRequest
import com.base.network.http.NetworkManager
import entity.OfficialMessage

class OfficialMsgViewModel : BaseViewModel() {
    val officialMessage = MutableLiveData<OfficialMessage?>()

    /**
     * 官方消息
     */
    fun loadOfficialMessage(customConversationId: Int) {
        // On failure the LiveData is set to null, so observers get null both for a failed request
        // and for a response with no data.
        val request = ApiRequest.request(
            NetworkManager.getInstance().fetchOfficialMessage(
                customConversationId
            ),
            success = {
                officialMessage.value = it?.data
            },
            failure = { _, _ ->
                officialMessage.value = null
            }, showLoading = true,
        )
        ApiRequest.subscribe(request, disposables)
    }
}
