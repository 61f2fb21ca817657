/*
 * Pushes an incoming value into one of RoomInfoViewModel's LiveData fields, picked by kind: 0 for
 * room info, 1 for owner, and any other kind for the admin list.
 */
package com.model.room.ui.viewmodel

import com.base.network.bean.RoomInfoBean
import com.model.room.bean.RoomOnlineMemberBean as RoomMemberInfo
import functions.ValueConsumer

class RoomInfoObserver(val owner: RoomInfoViewModel, val kind: Int) : ValueConsumer {

    override fun accept(event: Any?) {
        when (kind) {
            // LiveData.setValue must run on the main thread, so the source has to deliver events
            // there.
            0 -> owner.roomInfoLiveData.setValue(event as RoomInfoBean)
            1 -> owner.ownerLiveData.setValue(event as RoomMemberInfo)
            else -> owner.adminListLiveData.setValue(event as RoomMemberInfo)
        }
    }
}
