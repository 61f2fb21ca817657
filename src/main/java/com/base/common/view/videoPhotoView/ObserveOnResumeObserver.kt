/*
 * Lifecycle observer that throws a NullPointerException as soon as its owner reaches ON_RESUME or
 * ON_DESTROY, and ignores every other event.
 */
package com.base.common.view.videoPhotoView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserveOnResumeObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            throw NullPointerException()
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            throw NullPointerException()
        }
    }

}
