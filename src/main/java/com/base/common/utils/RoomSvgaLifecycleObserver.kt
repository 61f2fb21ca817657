/*
 * Reacts to lifecycle events of the RoomSvgaHelper's owner. ON_STOP releases the URL of each idle
 * entry and empties the idle cache. ON_DESTROY holds the helper's lock while it clears the shared
 * instance when it belongs to the same activity, releases each active entry's URL and empties the
 * active, pending and callback stores.
 */
package com.base.common.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils

/**
 * App生命周期观察者
 */
class RoomSvgaLifecycleObserver(
    private val helper: RoomSvgaHelper
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_STOP -> {
                LogUtils.d(RoomSvgaHelper.TAG, "App进入后台，清理IdleCache")
                val cache = helper.idleCache
                for (entry in cache.values) {
                    RoomSvgaHelper.releaseUrl(entry.url)
                }
                // clear does not call removeEldestEntry, so these entries get releaseUrl only, not
                // recycleEntity.
                cache.clear()
            }

            Lifecycle.Event.ON_DESTROY -> {
                synchronized(helper) {
                    // The check compares activities rather than helpers, so instance is reset only
                    // when it points at this helper's activity.
                    if (helper.activityRef.get() == RoomSvgaHelper.instance?.activityRef?.get()) {
                        RoomSvgaHelper.instance = null
                    }
                    for (entry in helper.activeCache.values) {
                        RoomSvgaHelper.releaseUrl(entry.url)
                    }
                    helper.activeCache.clear()
                    helper.pendingCache.clear()
                    helper.loadCallbacks.clear()
                    LogUtils.d(RoomSvgaHelper.TAG, "destroy - 所有缓存已释放")
                }
            }

            else -> {}
        }
    }
}
