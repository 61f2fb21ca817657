/*
 * Keeps one CompositeDisposable per view model, exposed under three names, and disposes it in
 * onCleared before calling the onRelease hook.
 */
package com.base.common.base.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    @JvmField
    val disposables = CompositeDisposable()

    /** The view models' name for the same disposables, as `request(requestScope)`. */
    val requestScope get() = disposables
    val compositeDisposable: CompositeDisposable get() = disposables

    public override fun onCleared() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        // Runs after disposal, so subscriptions are already cut.
        onRelease()
    }

    open fun onRelease() {

    }
}
