package com.github.iielse.imageviewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Stand-in for the image viewer's shared action model, written from the app's calls: the actions
 * (a name and an argument, such as "dismiss") posted to the open viewer.
 */
class saveibgomer_2 : ViewModel() {

    /** The action stream; [sacooselmer] posts one (null clears it). */
    class Actions : MutableLiveData<Pair<String, Any?>?>() {
        fun sacooselmer(action: Pair<String, Any?>?) {
            value = action
        }
    }

    @JvmField
    val saeqsudxmer = Actions()
}
