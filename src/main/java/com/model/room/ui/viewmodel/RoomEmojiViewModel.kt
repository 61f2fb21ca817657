/*
 * Loads the room emoticon list into LiveData; both binding hooks are empty.
 */
package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomEmoticonsBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.model.room.services.RoomModel
import binder.BaseBinderViewModel

class RoomEmojiViewModel : BaseBinderViewModel() {
    val emoticons = MutableLiveData<ArrayList<RoomEmoticonsBean>>()

    override fun onBindService(binder: RoomModel.EltaDex) {}

    override fun onUnbind() {
    }

    fun getEmoticonsLiveData() {
        // No error handler is given; on success emoticons may be set to null.
        NetworkManager.instance.getEmoticons().request(onSuccess = { response ->
                emoticons.value = response?.data
            },
            onError = null).addTo(disposables)
    }
}
