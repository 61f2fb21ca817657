package com.model.me.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.base.common.base.base.BaseViewModel
import com.cheers.samer.R
import kotlinx.coroutines.launch
import livedata.StateLiveData

class FeedbackViewModel : BaseViewModel() {
    val isSubmitting = StateLiveData(false)
    internal val submitResult = StateLiveData<SubmitResult>()

    /**
     * Only empty content is rejected, so blank text passes. isSubmitting is set only after that
     * check, so a rejected submit never touches it.
     */
    fun submitFeedback(otherTypeProblem: String, paths: ArrayList<String>, content: String) {
        if (content.isEmpty()) {
            return submitResult.setValue(SubmitResult.ValidationError(R.string.text_please_fill_in))
        }

        isSubmitting.setValue(true)

        viewModelScope.launch(
            block = SubmitFeedbackBlock(
                paths = paths,
                viewModel = this,
                otherTypeProblem = otherTypeProblem,
                content = content
            )
        )
    }

    /**
     * ValidationError carries a string resource id, SubmitFailed a ready message.
     */
    internal sealed class SubmitResult {
        object Success : SubmitResult()
        data class SubmitFailed(val message: String) : SubmitResult()
        data class ValidationError(val messageRes: Int) : SubmitResult()
    }
}
