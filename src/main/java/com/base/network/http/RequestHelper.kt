package com.base.network.http

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import model.BaseResponse

/**
 * The request helpers under the other names and forms their callers use. Each starts the call
 * through [request] (success and error on the main thread, toast and loading as asked) and keeps
 * it with its owner's disposables.
 */
object RequestHelper {
    fun <T : BaseResponse<*>> build(
        observe: Observable<T>,
        onSuccess: ((T) -> Unit)? = null,
        onFailed: ((Int, String) -> Unit)? = null,
        showLoading: Boolean = false
    ) = observe.request(onSuccess, onFailed, showLoading = showLoading)

    fun launch(request: Disposable, disposables: CompositeDisposable?) = request.addTo(disposables)

    fun request(request: Disposable, disposables: CompositeDisposable?) = request.addTo(disposables)
}

/** A call made ready by [create] and started by [request], which keeps it with its owner's others. */
class ApiRequest<T : BaseResponse<*>> private constructor(
    private val call: Observable<T>,
    private val success: ((T) -> Unit)?,
    private val completion: (() -> Unit)?,
    private val failure: ((Int, String) -> Unit)? = null
) {
    fun request(disposables: CompositeDisposable?) =
        call.request(onSuccess = success, onError = failure, onFinally = completion).addTo(disposables)

    companion object {
        /** isFromCache has no separate path: every answer comes through the client's HTTP cache as the server's headers allow. */
        fun <T : BaseResponse<*>> create(
            request: Observable<T>,
            success: ((T) -> Unit)? = null,
            completion: (() -> Unit)? = null,
            isFromCache: Boolean = false,
            failure: ((Int, String) -> Unit)? = null
        ) = ApiRequest(request, success, completion, failure)
    }
}

object HttpCall {
    /** isSilent: no toast for a failure. */
    fun <T : BaseResponse<*>> create(
        call: Observable<T>,
        success: ((T) -> Unit)? = null,
        error: ((Int, String) -> Unit)? = null,
        isSilent: Boolean = true
    ) = call.request(success, error, showToast = !isSilent)

    fun execute(call: Disposable, disposables: CompositeDisposable?) = call.addTo(disposables)
}

fun <T : BaseResponse<*>> apiRequest(
    flow: Observable<T>,
    onSuccess: ((T) -> Unit)? = null,
    onFinally: (() -> Unit)? = null,
    showLoading: Boolean = false
) = flow.request(onSuccess = onSuccess, onFinally = onFinally, showLoading = showLoading)

fun launchRequest(request: Disposable, disposables: CompositeDisposable? = null) = request.addTo(disposables)

/** Subscribes upstream on the IO pool and delivers on the main thread. */
object RxSchedulers {
    fun <T> applySchedulers(): ObservableTransformer<T, T> =
        ObservableTransformer { it.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) }

    fun <T> ioToMain(): ObservableTransformer<T, T> = applySchedulers()
}

typealias ThreadTransformer = RxSchedulers
