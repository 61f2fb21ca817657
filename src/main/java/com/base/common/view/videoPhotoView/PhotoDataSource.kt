/*
 * Fixed image source: items always returns the constructor's photos and updateItems ignores
 * changes. onAttach delivers afterItems and loadBefore delivers beforeItems, each through a posted
 * ListDeliveryTask.
 */
package com.base.common.view.videoPhotoView

import android.os.Handler
import telrimex.DataCallback
import telrimex.ImageDataSource
import core.Photo

class PhotoDataSource constructor(
    private val photos: List<MediaViewBean>,
    private val beforeItems: List<MediaViewBean>,
    private val afterItems: List<MediaViewBean>,
) : ImageDataSource {

    var beforeLoaded = false
    var afterLoaded = false

    override fun items(): List<Photo> = photos

    override fun updateItems(newItems: List<Photo>, currentItem: Photo?) {
    }

    override fun onAttach(callback: DataCallback) {
        // A zero delay still defers delivery until after the current message, so the callback
        // never runs inside onAttach; Handler() binds to the calling thread's Looper.
        Handler().postDelayed(ListDeliveryTask(this,callback, afterItems, 1), 0)
    }

    override fun loadBefore(callback: DataCallback) {
        Handler().postDelayed(ListDeliveryTask(this,callback, beforeItems, 0), 0)
    }
}
