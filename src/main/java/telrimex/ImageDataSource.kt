package telrimex

import saiwnnswmer.AttachInfo

/**
 * Supplies viewer items and is notified as each attach starts and ends.
 */
interface ImageDataSource {
    fun onAttach(attach: AttachInfo)
    fun onDetach(attach: AttachInfo)
    fun getItems(): List<MediaItem>
    fun updateItems(items: List<MediaItem>, item: MediaItem)
}
