/*
 * Keeps VoiceRoomBatterBean entries, each a count plus an optional SVGA animation, in a shared
 * weakly keyed cache and a per-instance map. The helper is tied to a RoomActivity that it
 * references weakly, and creating it registers a lifecycle observer on that activity.
 */
package com.model.room.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.gson.annotations.SerializedName
import com.model.room.ui.activity.RoomActivity
import com.opensource.svgaplayer.SVGAVideoEntity

import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.WeakHashMap

class RoomBatterSvgaHelper(activity: RoomActivity) {
    companion object {
        val TAG: String = RoomBatterSvgaHelper::class.java.simpleName
        /**
         * WeakHashMap holds its keys weakly, so an entry can disappear once nothing else strongly
         * references its key string.
         */
        val cache = WeakHashMap<String, VoiceRoomBatterBean>()
    }

    private val prak: HashMap<String, VoiceRoomBatterBean> = hashMapOf()
    /**
     * Held weakly so the helper does not keep the activity alive after it is destroyed.
     */
    private val weakActivity: WeakReference<RoomActivity> = WeakReference(activity)

    init {
        activity.lifecycle.addObserver(RoomBatterSvgaHelperBindLifeCycleObserver())
    }

    data class VoiceRoomBatterBean(@SerializedName("number") var number: Int = 1, @SerializedName("svgaVideoEntity") var svgaVideoEntity: SVGAVideoEntity? = null)

    class BindLifeCycleObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
            Lifecycle.Event.ON_CREATE -> Unit
            Lifecycle.Event.ON_START -> Unit
            Lifecycle.Event.ON_RESUME -> Unit
            Lifecycle.Event.ON_PAUSE -> Unit
            Lifecycle.Event.ON_STOP -> Unit
            Lifecycle.Event.ON_DESTROY -> Unit
            Lifecycle.Event.ON_ANY -> Unit
        }
    }
}
