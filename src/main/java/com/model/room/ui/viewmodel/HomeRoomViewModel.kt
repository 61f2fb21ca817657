package com.model.room.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.base.common.base.base.BaseViewModel
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request

/** The room home page's sign-task entry. */
class HomeRoomViewModel : BaseViewModel() {

    enum class EntryState { HIDE, SHOW_UNSIGNED, SHOW_SIGNED }

    // true when today is signed, false when not yet, null hides the entry (no check-in detail).
    val roomList = MutableLiveData<Boolean?>()

    fun getMyRoom() {
        NetworkManager.instance.getSignTask()
            .request({ roomList.value = it?.data?.todayIsSign })
            .addTo(disposables)
    }
}
