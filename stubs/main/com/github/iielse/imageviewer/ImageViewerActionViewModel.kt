package com.github.iielse.imageviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Stand-in for the image viewer's shared action model, written from the app's calls: the actions
 * (a name and an argument, such as "dismiss") posted to the open viewer; null clears the last one.
 */
class ImageViewerActionViewModel : ViewModel() {

    @JvmField
    val actionEvent = MutableLiveData<Pair<String, Any?>?>()
}
