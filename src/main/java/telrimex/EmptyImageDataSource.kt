package telrimex

import core.Photo

/**
 * Holds no items; attach, loading before and updates are all ignored.
 */
class EmptyImageDataSource : ImageDataSource {
    override fun onAttach(callback: DataCallback) { }
    override fun loadBefore(callback: DataCallback) {
    }

    override fun updateItems(newItems: List<Photo>, currentItem: Photo?) { }
    /**
     * A new empty list on each call.
     */
    override fun items(): List<Photo> = listOf()
}
