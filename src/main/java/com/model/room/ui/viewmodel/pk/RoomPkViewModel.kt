/*
 * Holds the live state of a PK for the UI: the state id, the countdown in seconds, both teams'
 * rank lists, the progress and a finished flag. onBind first fills these from the room's PK info
 * and from the service's remaining time. After that, each RoomPkModel stream overwrites its own
 * field. A START or END state clears the teams and resets the progress.
 */
package com.model.room.ui.viewmodel.pk

import androidx.lifecycle.MutableLiveData
import com.base.network.bean.PKUserBean
import com.base.network.bean.PkProgressBean
import com.base.network.bean.PkStatus
import com.model.room.services.RoomModel
import com.model.room.services.RoomPkModel
import livedata.DefaultLiveData
import viewmodel.RoomMicViewModelHolder
import api.PkConstants
import com.base.network.http.addTo

/**
 * 连麦PkViewModel
 */
class RoomPkViewModel : RoomMicViewModelHolder() {

    // 房间ID
    var roomName: String = ""

    // PK状态
    val pkId = MutableLiveData<String>()

    // 倒计时，单位秒
    val countdown = MutableLiveData<Long>()


    // 用于记录计时器启动成功的时间
    val pkStartTime = MutableLiveData<Long>()

    // 左队（主播）
    val leftUsers = MutableLiveData<MutableList<PKUserBean>?>()

    // 右队（嘉宾）
    val rightUsers = MutableLiveData<MutableList<PKUserBean>?>()

    // 规定的时间(毫秒)
    val timeUnitMillis = 1000L

    // Pk 进度
    val progress = MutableLiveData<PkProgressBean>()
    /**
     * Becomes true on any result event, and nothing in this class sets it back to false.
     */
    val pkFinished = DefaultLiveData(false)

    /**
     * Uses the room's stored remainingTimeMill when it is at least one second and time exceeds it
     * by no more than the full PK duration. Otherwise it uses time. For example, a stored value of
     * 30000 and a time of 45000 with a 300 s duration differ by 15000, which lies within
     * 0..300000, so countdown becomes 30.
     */
    fun updateCountdown(time: Long) {
        val remainingTimeMill = binder?.roomInfo?.roomPkInfo?.remainingTimeMill

        if (remainingTimeMill != null && remainingTimeMill >= timeUnitMillis && 0L <= time - remainingTimeMill && time - remainingTimeMill <= (PkConstants.pkDurationSeconds * 1000L)) {
            countdown.value = (remainingTimeMill / timeUnitMillis)
        } else {
            countdown.value = time / timeUnitMillis
        }
    }

    override fun onBind(binder: RoomModel.EltaDex) {
        binder.roomInfo?.let { room ->
            roomName = room.roomId ?: ""
            room.roomPkInfo?.let {
                //从参数中获取Pk数据
                pkId.value = it.pkState ?: ""
                it.pkSumValue?.let { sum ->
                    progress.value = sum
                }
                leftUsers.value = it.blueDevoteRankList?.toMutableList()
                rightUsers.value = it.redDevoteRankList?.toMutableList()
            }

        }

        // 获取服务
        val service = binder.getService(RoomPkModel::class.java)

        // 获取倒计时
        updateCountdown(service.remainingTimeMill)

        ///////////////////////////////////////////Rx回调订阅///////////////////////////////////////////
        // 监听Pk 消息
        service.stateCallback.subscribe {

            // A null event is stored as an empty state string.
            pkId.value = it?.state ?: ""
            if (it?.state == PkStatus.STATUS_START || it?.state == PkStatus.STATUS_END) {
                leftUsers.value = null
                rightUsers.value = null
                progress.value = PkProgressBean()
            }
            if (it?.state == PkStatus.STATUS_START) {
                // The wall-clock start time is recorded only on the START state.
                pkStartTime.value = System.currentTimeMillis()
            }
        }.addTo(disposables)

        // 监听Pk左队（主播）
        service.blueDevoteRankCallback.subscribe {
            leftUsers.value = it.toMutableList()
        }.addTo(disposables)

        // 监听Pk右队（嘉宾）
        service.redDevoteRankCallback.subscribe {
            rightUsers.value = it.toMutableList()
        }.addTo(disposables)

        // 监听Pk贡献值
        service.progressCallback.subscribe {
            progress.value = it
        }.addTo(disposables)

        // 监听Pk 计时器
        service.timeCallback.subscribe {
            // Each tick passes through the same stored-time check as the initial value.
            updateCountdown(it)
        }.addTo(disposables)

        // 监听Pk 结果
        service.resultCallback.subscribe {
            pkFinished.value = true
        }.addTo(disposables)


    }

    override fun onUnbind() {
    }

}
