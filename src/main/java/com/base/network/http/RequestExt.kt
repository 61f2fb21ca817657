package com.base.network.http

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import model.BaseResponse
import event.ShowLoadingEvent
import org.greenrobot.eventbus.EventBus
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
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
    timeoutSeconds: Long? = null,
    showLoading: Boolean = false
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
    // With showLoading, screens listening on the bus show their loading state from the start
    // until the request ends, fails or is disposed.
    if (showLoading) EventBus.getDefault().post(ShowLoadingEvent(true))
    scheduled
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { if (showLoading) EventBus.getDefault().post(ShowLoadingEvent(false)) }
        .subscribe(observer)

    return observer
}

/** Disposes the request when the scope ends with its owner's lifecycle, as `addTo(lifecycleScope)`. */
fun Disposable.addTo(scope: LifecycleCoroutineScope) {
    scope.coroutineContext[Job]?.invokeOnCompletion { dispose() }
}

/** The request with only its success callback, as `request { response -> ... }`. */
fun <T : BaseResponse<*>> Observable<T>.request(onSuccess: (T) -> Unit): ResponseObserver<T> =
    request(onSuccess = onSuccess, onError = null)

/** Keeps a started request with the others of its owner, as `subscribe(request, disposables)`. */
fun subscribe(disposable: Disposable, compositeDisposable: CompositeDisposable?) =
    disposable.addTo(compositeDisposable)
