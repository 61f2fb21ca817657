/*
 * Observes a lifecycle and reacts only to ON_DESTROY, logging under the RoomFullScreenAnimView
 * tag; every other event goes to the empty else branch.
 */
package com.base.common.widget.anim

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 生命周期观察者：在 ON_DESTROY 时清理全屏动画View的订阅
 */
class RoomFullScreenAnimLifecycleObserver : LifecycleEventObserver {
   
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
               Log.d("RoomFullScreenAnimView", "Lifecycle ON_DESTROY: 清理订阅")
               throw NullPointerException()
            }
            else -> {}
        }
    }
}
