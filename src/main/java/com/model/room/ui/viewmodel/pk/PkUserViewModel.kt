/*
 * Tracks the host and guest shown in a PK. Their user beans and the guest name are first taken
 * from the bound room's PK info. After that, subscriptions to the RoomPkModel service keep them
 * current. Names and user beans arrive on separate streams, so a name can change without its user
 * bean changing, and the other way round.
 */
package com.model.room.ui.viewmodel.pk

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.PKUserBean
import com.base.network.bean.PkStatus
import com.base.network.bean.RoomPkInfoBean
import com.model.room.services.RoomModel
import com.model.room.services.RoomPkModel
import viewmodel.RoomMicViewModelHolder
import com.base.network.http.addTo

/**
 * PK 主播与嘉宾信息ViewModel
 */
class PkUserViewModel : RoomMicViewModelHolder() {

    // 主播
    val hostUser = MutableLiveData<PKUserBean>()

    // 嘉宾
    val guestUser = MutableLiveData<PKUserBean>()

    // 主播昵称
    val hostName = MutableLiveData<String>()

    // 嘉宾昵称
    val guestName = MutableLiveData<String>()


    /**
     * A null argument clears both users and the guest name. hostName is left unchanged, because
     * only the self-name stream writes it.
     */
    fun updatePkInfo(PkInfo: RoomPkInfoBean?){
        hostUser.value = PkInfo?.charmMvpUser
        guestUser.value = PkInfo?.devoteMvpUser
        guestName.value = PkInfo?.devoteMvpUser?.name
    }

    override fun onBind(binder: RoomModel.EltaDex) {
        //初始化
        binder.roomInfo?.roomPkInfo?.let {
            updatePkInfo(it)
        }

        // 获取服务
        val service = binder.getService(RoomPkModel::class.java)

        /////////////////////////////////////////////Rx回调订阅///////////////////////////////////////////
        // 监听自己嘉宾信息补充PK框架提供的数据
        service.peerChangedCallback.subscribe {
            guestName.value = it?.name
        }.addTo(disposables)


        // 监听Pk主播数据
        service.selfUpdateCallback.subscribe {
            hostUser.value = it
        }.addTo(disposables)
        // 监听Pk嘉宾有服参补充数据
        service.peerCallback.subscribe {
            guestUser.value = it
        }.addTo(disposables)
        // 监听Pk主播名字
        service.selfCallback.subscribe {
            hostName.value = it.name
        }.addTo(disposables)
        // 监听Pk状态变化
        service.stateCallback.subscribe {
            // Both the START and the END state clear the users, so that users from the previous
            // round are not shown into the next one.
            if(it?.state == PkStatus.STATUS_START || it?.state == PkStatus.STATUS_END){
                updatePkInfo(null)
            }
        }.addTo(disposables)
    }

    override fun onUnbind() {

    }



}
