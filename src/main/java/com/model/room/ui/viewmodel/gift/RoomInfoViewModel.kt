package com.model.room.ui.viewmodel.gift

import androidx.camera.core.saldzufamer_2
import androidx.lifecycle.MutableLiveData
import com.base.network.http.addTo
import com.model.room.services.GiftService
import com.model.room.services.RoomModel
import roombase.BaseRoomViewModel
import roombean.RoomInfo

class RoomInfoViewModel : BaseRoomViewModel() {

    val roomInfo = MutableLiveData<RoomInfo?>()

    val isAllowedLiveData = MutableLiveData<Boolean?>()

    override fun onBindService(binder: RoomModel.Binder) {
        binder.getService(GiftService::class.java)
            .giftAnimCallback
            .subscribe(saldzufamer_2(28, binder, this))
            .addTo(disposables)

        // Seeds the current mic permission before subscribing, so observers get a value before the
        // first change. It is null when there is no mic info.
        isAllowedLiveData.value = binder.getMicInfo()?.isAllowed
        binder.micObservable
            .subscribe(GiftAnimConsumer(this, TYPE_MIC_STATE))
            .addTo(disposables)
    }

    override fun onRelease() {

    }
}
