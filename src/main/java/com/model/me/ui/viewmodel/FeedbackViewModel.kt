/*
 * Handles submitting the feedback form. After the content check, a coroutine uploads any chosen
 * images and joins the returned file ids. It then sends the ids with the content and contact to
 * the server. Progress goes to isSubmitting and the outcome goes to submitResult, and the UI
 * observes both as LiveData.
 */
package com.model.me.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bean.UploadResult
import com.base.common.base.base.BaseViewModel
import com.base.common.utils.TosUploadHelper
import com.base.network.http.NetworkManager
import com.base.network.http.request
import kotlinx.coroutines.launch
import com.cheers.samer.R

class FeedbackViewModel : BaseViewModel() {
    val isSubmitting = MutableLiveData<Boolean>()
    val submitResult = MutableLiveData<SubmitResult>()

    fun submitFeedback(contact: String, imagePaths: ArrayList<String>, content: String) {
        // Only empty content is rejected, before isSubmitting is touched.
        if (content.isEmpty()) {
            submitResult.value = SubmitResult.ValidationError(R.string.text_please_fill_in)
            return
        }
        isSubmitting.value = true
        viewModelScope.launch {
            // 先上传图片（在协程中），拿到 fileIds
            val fileIds: List<UploadResult>? = TosUploadHelper.uploadImagesWithPath(imagePaths)
            // If images were chosen and the upload returns nothing, the coroutine stops without
            // posting submitResult, so the UI only sees isSubmitting turn false. With no images, a
            // null or empty result is allowed through.
            if (imagePaths.isNotEmpty() && (fileIds == null || fileIds.isEmpty())) {
                isSubmitting.postValue(false)
                return@launch
            }

            // Example: upload results with ids 12 and 40 become "12,40", and a null list becomes
            // an empty string.
            val picIds = (fileIds?.joinToString(",") { it.fileId.toString() }) ?: ""

            NetworkManager.getInstance().submitFeedback(content, contact, picIds).request(onSuccess = {
                        isSubmitting.postValue(false)
                        submitResult.postValue(SubmitResult.Success)
                    },
                    onError = { code, message ->
                        isSubmitting.postValue(false)
                        submitResult.postValue(SubmitResult.Error(message))
                    }
                )
        }
    }

    sealed class SubmitResult {
        object Success : SubmitResult()
        class Error(val message: String) : SubmitResult()
        class ValidationError(val messageRes: Int) : SubmitResult()
    }
}
