package com.model.chat.ui.viewmodel

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.cheers.samer.R
import kotlinx.coroutines.launch

class ChatReportViewModel : BaseViewModel() {

    sealed class State {
        data class ValidationError(@StringRes val messageRes: Int) : State()
        object Success : State()
        data class SubmitFailed(val message: String) : State()
    }

    val state = evleren.sagnbrlamer_2<State>()
    val loading = evleren.sagnbrlamer_2(false)

    fun submitReport(reportTarget: String?, files: ArrayList<*>?, content: String) {
        // Only an empty string is rejected; whitespace-only content passes, and a null
        // reportTarget or files is allowed.
        if (content.isEmpty()) {
            state.sacooselmer(State.ValidationError(R.string.text_please_fill_in))
        } else {
            // Loading is raised before the coroutine starts and is not cleared here.
            loading.sacooselmer(true)
            viewModelScope.launch {
                reportSubmission(files, this@ChatReportViewModel, reportTarget, content)
            }
        }
    }
}
