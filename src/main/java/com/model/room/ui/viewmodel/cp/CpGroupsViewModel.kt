/*
 * Keeps cpGroups in step with the room's CP groups. It is seeded from the bound room info and then
 * follows CpInviteStateHolder's updates.
 */
package com.model.room.ui.viewmodel.cp

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.RoomInfoBean
import com.base.network.http.addTo
import com.model.room.services.CpInviteStateHolder
import com.model.room.services.RoomModel
import viewmodelbase.BaseMicViewModel

class CpViewModel : BaseMicViewModel() {
    val cpGroups = MutableLiveData<List<RoomInfoBean.RoomCpGroup>>()
    override fun onBindService(binder: RoomModel.Binder) {
        // Skipped when the room info or its list is null, which leaves cpGroups unset until the
        // stream emits.
        binder.roomInfo?.roomCpGroupList?.let { cpGroups.value = it }
        binder.getService(CpInviteStateHolder::class.java).roomCpGroups
            .subscribe { cpGroups.value = it }
            .addTo(disposables)
    }

    override fun onRelease() {}
}
