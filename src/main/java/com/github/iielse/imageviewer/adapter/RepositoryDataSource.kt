/*
 * A PagingSource that serves media items from a Repository and copies the full loaded list into
 * repository.liveData after each load. Refresh reuses the repository's current items, or asks the
 * data source for its items when that list is empty. Append and prepend suspend until the data
 * source's loadNext or loadPrevious callback delivers a batch, then add the batch to the end or
 * the front of the current list. Each page's keys are the ids of its first and last items.
 */
package com.github.iielse.imageviewer.adapter

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import model.MediaItem

class RepositoryDataSource(private val repository: Repository): PagingSource<Long, MediaItem>() {
    override suspend fun load(params: LoadParams<Long>): LoadResult<Long, MediaItem> = when (params) {
        is LoadParams.Refresh -> {
            var data = repository.currentItems()
            if (data.isEmpty()) {
                data = repository.dataSource.value.getItems()
            }
            repository.liveData.value = data
            data.toPage()
        }
        is LoadParams.Append -> {
            val key = params.key
            // Suspends until the loadNext callback supplies the next batch.
            val data = suspendCancellableCoroutine<List<MediaItem>> {
                repository.dataSource.value.loadNext {   result ->
                    it.resume(result)
                }
            }
            val list = repository.currentItems().toMutableList()
            list.addAll(data)
            repository.liveData.value = list
            data.toPage()
        }
        is LoadParams.Prepend -> {
            val key = params.key
            val data = suspendCancellableCoroutine<List<MediaItem>> {
                repository.dataSource.value.loadPrevious {   result ->
                    it.resume(result)
                }
            }
            val list = repository.currentItems().toMutableList()
            list.addAll(0, data)
            repository.liveData.value = list
            data.toPage()
        }
    }

    override fun getRefreshKey(state: PagingState<Long, MediaItem>) = null

    /**
     * An empty batch yields null keys, which Paging reads as no more pages in that direction.
     */
    private fun List<MediaItem>.toPage(): LoadResult<Long, MediaItem> = LoadResult.Page(
        data = this,
        prevKey = this.firstOrNull()?.id(),
        nextKey = this.lastOrNull()?.id()
    )

}
