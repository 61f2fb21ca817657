package com.base.network.http

import android.view.View
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import model.BaseResponse
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var requestTag: String

lateinit var requestKey: String

/**
 * With a null container the disposable is not tracked.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable?) {
    compositeDisposable?.add(this)
}

fun <T : BaseResponse<*>> Observable<T>.request(
    onSuccess: ((T) -> Unit)? = null,
    onError: ((Int, String) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    showToast: Boolean = false,
    view: View? = null,
    timeoutSeconds: Long? = null
): ResponseObserver<T> {
    // 请求期间禁止重复点击
    val weakView = view?.let { WeakReference(it) }
    // The view is disabled at once. It is held only weakly, so a pending request does not keep it
    // alive.
    weakView?.get()?.apply {
        isClickable = false
    }

    val observer = ResponseObserver(
        showToast = showToast,
        onSuccess = onSuccess,
        onError = onError,
        view = weakView,
        onFinally = onFinally,
        timeoutSeconds = timeoutSeconds
    )

    val base = this.subscribeOn(Schedulers.io())
    // A null timeout means no time limit. Otherwise an error is emitted if no item arrives within
    // that many seconds.
    val scheduled = timeoutSeconds?.let { base.timeout(it, TimeUnit.SECONDS) } ?: base
    // observeOn(mainThread) means all observer callbacks run on the main thread.
    scheduled
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer)

    return observer
}
