package telrimex

import core.Photo

/** Receives a batch of viewer items. */
typealias DataCallback = (List<Photo>) -> Unit

/**
 * Supplies viewer items: those shown first, then the ones after them once the viewer is attached,
 * and the ones before them on request.
 */
interface ImageDataSource {
    fun items(): List<Photo>
    fun updateItems(newItems: List<Photo>, currentItem: Photo?)
    fun onAttach(callback: DataCallback)
    fun loadBefore(callback: DataCallback)
}
