/*
 * Counts down the seconds left on a CP invitation into remainingSeconds.
 */
package com.model.room.ui.viewmodel.cp

import androidx.lifecycle.MutableLiveData
import com.base.network.http.addTo
import com.model.room.services.RoomModel
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import viewmodelbase.BaseMicViewModel

class InviteCpAcceptViewModel : BaseMicViewModel() {
    val remainingSeconds = MutableLiveData<Long>()
    private val tickInterval = 1000L

    /**
     * @param allTime 指定总时长
     * @param startTime 开始时间
     */
    fun startTimeDown(allTime: Long, startTime: Long) {
        // allTime is in seconds and startTime in milliseconds. For example, allTime 30 with a
        // start 12.5 s ago gives 30 - 12 = 18, because the division truncates.
        val remainingSecond = allTime - (System.currentTimeMillis() - startTime) / 1000
        if (remainingSecond <= 0) {
            remainingSeconds.value = 0L
            return
        }
        // In that example, take(remaining + 1) lets ticks 0 to 18 through, the first one at once,
        // and the map turns them into 18 down to 0.
        val durationCallback = Observable.interval(
            0L,
            tickInterval,
            TimeUnit.MILLISECONDS
        ).take(remainingSecond + 1L)
            .map { aLong: Long ->
                remainingSecond - aLong
            }
        durationCallback.subscribe(
            { aLong: Long ->
                remainingSeconds.postValue(aLong)
            },
            { CpAcceptErrorHandler(it) }
        ) {
        }.addTo(disposables)
    }

    override fun onBindService(binder: RoomModel.Binder) {

    }

    override fun onRelease() {

    }
}
