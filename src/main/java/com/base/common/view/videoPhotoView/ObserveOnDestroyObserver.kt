package com.base.common.view.videoPhotoView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ObserveOnDestroyObserver(
    private val action: () -> Unit, private val lifecycle: Lifecycle
) : LifecycleEventObserver {

    /**
     * Runs the action once on ON_DESTROY and ignores all other events.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            action.invoke()
            // The action runs before this observer is removed from the lifecycle.
            lifecycle.removeObserver(this)
        }
    }

}
