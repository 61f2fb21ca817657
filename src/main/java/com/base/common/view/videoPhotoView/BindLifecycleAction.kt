/*
 * Wraps a LifecycleBoundObserver as a no-argument callback that disposes it when invoked.
 */
package com.base.common.view.videoPhotoView

class BindLifecycleAction(
    private val disposable: LifecycleBoundObserver<*>
) : () -> Unit {

    override fun invoke() {
        disposable.dispose()
    }

}
