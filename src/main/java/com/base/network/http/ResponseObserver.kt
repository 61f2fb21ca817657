package com.base.network.http

import android.view.View
import model.BaseResponse
import java.lang.ref.WeakReference

/**
 * The observer behind the `request` extension: hands a successful reply to onSuccess and a
 * failure (code and message) to onError, then runs onFinally and makes the view clickable again.
 */
class ResponseObserver<T : BaseResponse<*>>(
    showToast: Boolean,
    private val onSuccess: ((T) -> Unit)?,
    private val onError: ((Int, String) -> Unit)?,
    private val view: WeakReference<View>?,
    private val onFinally: (() -> Unit)?,
    val timeoutSeconds: Long?
) : NetworkObserver<T>(showToast) {

    override fun onSuccess(model: T) {
        onSuccess?.invoke(model)
    }

    override fun onFailure(statusCode: Int, msg: String) {
        onError?.invoke(statusCode, msg)
    }

    override fun onFinish() {
        view?.get()?.isClickable = true
        onFinally?.invoke()
    }
}
