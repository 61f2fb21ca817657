/*
 * On its owner's ON_DESTROY, clears every pending callback and message on MsgNotifyView's shared
 * handler, including other pages' scheduled hides, since the token is null.
 */
package com.model.chat.ui.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class MsgNotifyAddViewObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                MsgNotifyView.handler.removeCallbacksAndMessages(null)
            }

            else -> {}
        }
    }

}
