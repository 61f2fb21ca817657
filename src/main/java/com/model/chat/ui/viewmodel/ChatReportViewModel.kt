package com.model.chat.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.TosUploadHelper
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo

class ChatReportViewModel : BaseViewModel() {
    val state = MutableLiveData<ReportState>()
    val loading = MutableLiveData<Boolean>()

    sealed class ReportState {
        object Success : ReportState()
        class Error(val message: String) : ReportState()
    }

    fun submitReport(reportTarget: String, alignList: ArrayList<String>, reason: String) = launch {
        // Images upload before the report is sent. File ids are joined with commas, e.g. 12 and 34
        // become "12,34".
        val fileInfos = TosUploadHelper.uploadImagesWithPath(alignList)
        // With no images the report is sent with an empty id string. If images were given but none
        // uploaded, only loading is cleared and no state is posted.
        if (alignList.isEmpty() || !fileInfos.isNullOrEmpty()) {
            NetworkManager.instance()
                .sendReport(reportTarget, reason, fileInfos?.joinToString(",") { it.fileId.toString() } ?: "").request(onSuccess = {
                    loading.postValue(false)
                    state.postValue(ReportState.Success)
                },
                onError = {_,errorMsg->
                    loading.postValue(false)
                    state.postValue(ReportState.Error(errorMsg))
                }).addTo(requestOwner)
        } else {
            loading.postValue(false)
        }
    }
}
