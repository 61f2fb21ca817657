/*
 * Ties NIM broadcast-message observation to a lifecycle. onCreate registers the single
 * AppMessageFilter instance with true, and onDestroy passes false for that same instance. Because
 * the observer lives in this object, every owner it is attached to shares one registration.
 */
package com.base.common.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.base.common.event.AppMessageFilter

object ImBroadcastMessageManager : DefaultLifecycleObserver {

    private const val TAG = "NimService"

    private val gson = Gson()

    private val broadcastObserver = AppMessageFilter(1)

    /**
     * false unregisters the observer that onCreate registered with true.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeBroadcastMessage(broadcastObserver, false)
    }

    override fun onCreate(owner: LifecycleOwner) {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeBroadcastMessage(broadcastObserver, true)
    }
}
