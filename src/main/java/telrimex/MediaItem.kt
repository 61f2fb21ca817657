/*
 * Describes one viewer entry by its numeric id, its MediaViewBean content and an integer type
 * code.
 */
package telrimex

import com.base.common.view.videoPhotoView.MediaViewBean

interface MediaItem {
    /**id*/
    fun id(): Long

    /**内容*/
    val media: MediaViewBean

    /**内容类型*/
    val mediaType: Int
}
