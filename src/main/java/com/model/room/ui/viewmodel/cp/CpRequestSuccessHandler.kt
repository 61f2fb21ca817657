/*
 * Success callback for CP requests that ignores the response and always shows the same
 * request-success toast.
 */
package com.model.room.ui.viewmodel.cp

import com.base.network.utils.showToast
import com.cheers.samer.R
import model.BaseResponse as ApiResponse

object CpRequestSuccessHandler : (ApiResponse<*>?) -> Unit {
    override fun invoke(p1: ApiResponse<*>?) {
        showToast(R.string.voiceroom_cp_request_success)
    }
}
