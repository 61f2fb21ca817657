package com.model.chat.ui.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.TosUploadHelper
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import com.cheers.samer.R
import kotlinx.coroutines.launch

class ChatReportViewModel : BaseViewModel() {
    val state = MutableLiveData<ReportState>()
    val loading = MutableLiveData<Boolean>(false)

    sealed class ReportState {
        object Success : ReportState()
        data class Failure(@StringRes val messageRes: Int) : ReportState()
        class Message(val text: String) : ReportState()
    }

    fun submitReport(reportTarget: String?, alignList: ArrayList<String>, reason: String) {
        // Only an empty string is rejected; whitespace-only content passes, and a null
        // reportTarget is allowed.
        if (reason.isEmpty()) {
            state.value = ReportState.Failure(R.string.text_please_fill_in)
            return
        }
        // Loading is raised before the coroutine starts.
        loading.value = true
        viewModelScope.launch {
            // Images upload before the report is sent. If images were given but none uploaded,
            // only loading is cleared and no state is posted.
            val fileInfos = if (alignList.isEmpty()) null else TosUploadHelper.uploadImagesWithPath(alignList)
            if (alignList.isEmpty() || !fileInfos.isNullOrEmpty()) {
                NetworkManager.instance()
                    .sendReport(reportTarget, reason, fileInfos?.joinToString(",") { it.fileId.toString() } ?: "")
                    .request(onSuccess = {
                            loading.postValue(false)
                            state.postValue(ReportState.Success)
                        },
                        onError = { _, errorMsg ->
                            loading.postValue(false)
                            state.postValue(ReportState.Message(errorMsg))
                        }).addTo(disposables)
            } else {
                loading.postValue(false)
            }
        }
    }
}
