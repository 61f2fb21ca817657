package telrimex

import saiwnnswmer.AttachInfo

/**
 * Holds no items; attach, detach and updates are all ignored.
 */
class EmptyImageDataSource : ImageDataSource {
    override fun onAttach(attach: AttachInfo) { }
    override fun onDetach(attach: AttachInfo) {
    }

    override fun updateItems(items: List<MediaItem>, item: MediaItem) { }
    /**
     * A new empty list on each call.
     */
    override fun getItems(): List<MediaItem> = listOf()
}
