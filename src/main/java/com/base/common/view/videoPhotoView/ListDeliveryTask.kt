/*
 * Runnable that passes items to a callback at most once per side: mode 0 checks and sets the
 * owner's beforeLoaded flag, and any other mode uses afterLoaded.
 */
package com.base.common.view.videoPhotoView

internal class ListDeliveryTask(
    private val owner: PhotoDataSource,
    private val callback: (List<MediaViewBean>) -> Unit,
    private val items: List<MediaViewBean>,
    private val mode: Int
) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // The flag stays true after the first delivery, so each later run for the same
                // side gets an empty list.
                if (!owner.beforeLoaded) {
                    callback(items)
                    owner.beforeLoaded = true
                } else { // load once
                    callback(emptyList())
                }
            }
            else -> {
                if (!owner.afterLoaded) {
                    callback(items)
                    owner.afterLoaded = true
                } else { // load once
                    callback(emptyList())
                }
            }
        }
    }
}
