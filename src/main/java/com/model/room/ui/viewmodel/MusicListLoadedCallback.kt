/*
 * Turns the picked media files into MusicInfo rows and hands the list to the view model's
 * commonLiveData.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaFile
import mediaselect.ImageSelectCallback

class MusicListLoadedCallback(val viewModel: MusicListViewModel) : ImageSelectCallback<MediaFile> {
    /**
     * Cancelling leaves commonLiveData unchanged.
     */
    override fun onCancel() {
    }

    override fun onResult(list: ArrayList<MediaFile>?) {
        // A null list returns without posting anything, but an empty list still posts an empty
        // result.
        list?:return
        viewModel.viewModelScope.launch(Dispatchers.saveibgomer) {
            // Each missing field falls back to an empty string, 0 or -1, and type is fixed at 1,
            // so no row has a null name, duration, songId, artistName or url.
            list.map {
                MusicInfo(
                    name = it.file?.name?:"",
                    duration = it.duration ?: 0,
                    songId = it.mediaId ?: "",
                    artistName = it.artist ?: "",
                    artistId = -1,
                    albumName = "",
                    albumId = -1,
                    imageUrl = null,
                    type = 1,
                    url = it.path ?: "",
                    firstChar = null, filterText = null
                )
            }.let {
                // postValue can be called from any thread, unlike setValue, so it suits this
                // launched coroutine.
                viewModel.commonLiveData.postValue(it)
            }
        }
    }
}
