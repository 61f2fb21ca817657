/*
 * RxJava observer that swallows errors and completion and, when given a Lifecycle, registers an
 * ObserveOnDestroyObserver wrapping a BindLifecycleAction for itself.
 */
package com.base.common.view.videoPhotoView

import androidx.lifecycle.Lifecycle
import io.reactivex.observers.DisposableObserver

/* 1.进行绑定Lifecycle */
open class LifecycleBoundObserver<T : Any> internal constructor(lifecycle: Lifecycle?) : DisposableObserver<T>() {
    override fun onNext(t: T) {}
    /**
     * Final, so subclasses can only react to onNext.
     */
    final override fun onError(e: Throwable) {}
    final override fun onComplete() {}

    init {
        // A null lifecycle means no binding is registered.
        lifecycle?.let {
            val observeOnDestroy = ObserveOnDestroyObserver(BindLifecycleAction(this), it)
            it.addObserver(observeOnDestroy)
        }
    }
}
