/*
 * On ON_DESTROY, releases every cached SVGA animation held by RoomBatterSvgaHelper and then
 * empties the cache. For each entity it reads the private imageMap field by reflection to collect
 * its bitmaps, calls clear(), and then recycles those bitmaps.
 */
package com.model.room.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.graphics.Bitmap
import com.blankj.utilcode.util.LogUtils
import com.opensource.svgaplayer.SVGAVideoEntity

class RoomBatterSvgaHelperBindLifeCycleObserver : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            RoomBatterSvgaHelper.cache.forEach {
                it.value.svgaVideoEntity?.also {
                    var imageMapBitmaps: List<Bitmap>? = null
                    try {
                        // The bitmaps are gathered before clear() so their references are still in
                        // hand afterwards; if reflection fails the list stays null and only
                        // clear() runs.
                        val imageMapField = SVGAVideoEntity::class.java.getDeclaredField("imageMap")
                        imageMapField.isAccessible = true
                        imageMapBitmaps = (imageMapField[it] as? HashMap<*, *>)?.values?.mapNotNull { it as? Bitmap }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    it.clear()
                    imageMapBitmaps?.forEach {
                        //动画内联bitmap
                        it.recycle()
                    }
                }
            }
            RoomBatterSvgaHelper.cache.clear()
            LogUtils.d(RoomBatterSvgaHelper.TAG, "destroy")
        }
    }
}
