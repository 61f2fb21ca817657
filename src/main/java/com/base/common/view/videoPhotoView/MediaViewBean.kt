/*
 * Immutable media item that acts as its own Photo, returning its constructor id and itself.
 */
package com.base.common.view.videoPhotoView

import core.Photo

data class MediaViewBean constructor(
    val id: Long,
    val url: String?,
    val isVideo: Boolean,
) :
    Photo {

    override fun id(): Long {
        return id
    }

    override fun toPhoto(): MediaViewBean {
        return this
    }

    override fun mediaType(): Int {
        // Type code 3 for a video item, 1 for any other item.
        return if (isVideo) {
            3
        } else {
            1
        }
    }
}
