/*
 * Keeps the room's lucky bags in memory and runs a one-second countdown that drops bags whose end
 * time has passed. observeRoomEvents loads the list over the network for the current room,
 * replaces luckyBagList, publishes a copy and starts the timer; it also subscribes
 * RoomLuckyBagConsumer instances to four room callbacks and ties them to the shared disposables.
 * startLuckyBagTimeDown prunes expired bags, publishes the list and float data, and sizes the
 * timer from the last bag's remaining seconds, restarting itself whenever a tick removes a bag.
 * onCleared disposes the timer.
 */
package com.model.room.services

import com.base.common.utils.RxCallback
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import app.room.data.LuckyBagIdMessage
import app.room.data.LuckyBagMessage
import com.model.room.bean.LuckyBagTimeDownBean as LuckyBagFloatData
import drarotia.GiftLuckyBagListBean as LuckyBag
import app.room.data.UserInfoPush
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import roombase.BaseRoomService as BaseViewModel
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class RoomLuckyBagModel : BaseViewModel() {

    /**
     * 倒计时
     */
    var countDownDisposable: Disposable? = null

    /**
     * 红包现在的
     */
    val luckyBagList: ArrayList<LuckyBag> = arrayListOf()
    /**
     * A replay of one hands a late collector the latest list at once, and two extra buffer slots
     * let quick successive emits go through without waiting on a slow collector.
     */
    val luckyBagListFlow = MutableSharedFlow<List<LuckyBag>>(1, 2)
    val listCallback = RxCallback<LuckyBagMessage.Data>()
    val userInfoCallback = RxCallback<UserInfoPush.Data>()
    val errorCallback = RxCallback<LuckyBagIdMessage.Data>()

    val luckyBagFloatFlow = MutableSharedFlow<LuckyBagFloatData>(1, 2)

    override fun initData() {
    }

    override fun onDestroy() {
    }

    override fun onCleared() {
        countDownDisposable?.dispose()
        countDownDisposable = null
    }

    /**
     * 发送红包浮窗数据
     */
    fun emitLuckyBagFloatData() {
        // The last bag supplies the countdown and txId; with an empty list the float data carries
        // a count of zero and a countdown of 0.
        val last = luckyBagList.lastOrNull()
        mScope.launch {
            luckyBagFloatFlow.emit(
                LuckyBagFloatData(
                    luckyBagList.size,
                    last?.countdown ?: 0L,
                    last?.txId ?: ""
                )
            )
        }
    }


    /**
     * 获取红包列表并监听房间事件
     */
    override fun observeRoomEvents() {

        // Without a room id nothing is loaded and the timer is not started from here.
        roomInfo?.roomId?.let {
            NetworkManager.instance.getRoomLuckyBagList(it)
                .request(onSuccess = { response ->
                    val list = response?.data
                    luckyBagList.clear()
                    if (list != null) {
                        luckyBagList.addAll(list)
                    }
                    mScope.launch {
                        // Emits a copy, so later removals from luckyBagList by the timer don't
                        // change a list a collector already holds.
                        luckyBagListFlow.emit(luckyBagList.toList())
                    }
                    startLuckyBagTimeDown()
                }, showToast = true)
        }

        roomService?.apply {
            quitRoomV2Callback?.subscribe(
                RoomLuckyBagConsumer(this@RoomLuckyBagModel, 1)
            )
                ?.addTo(disposables)

            roomUserHeartbeatV2Callback?.subscribe(
                RoomLuckyBagConsumer(this@RoomLuckyBagModel, 0)
            )
                ?.addTo(disposables)

            userInfoPushCallback?.subscribe(
                RoomLuckyBagConsumer(this@RoomLuckyBagModel, 2)
            )
                ?.addTo(disposables)

            roomPushCallback?.subscribe(
                RoomLuckyBagConsumer(this@RoomLuckyBagModel, 3)
            )
                ?.addTo(disposables)

        }

    }

    /**
     * 开始红包 倒计时
     */
    fun startLuckyBagTimeDown() {
        // Drops any running timer first, so a list reload or a restart from inside a tick never
        // leaves two timers ticking over the same bags.
        countDownDisposable?.dispose()
        countDownDisposable = null

        // A bag with no end time gets a null countdown and is removed here like an expired one;
        // countdown divides by 1000 with truncation, so a bag ending 999 ms from now already
        // counts as 0 and goes.
        if (luckyBagList.removeAll { (it.countdown ?: 0L) <= 0L }) {
            mScope.launch {
                luckyBagListFlow.emit(luckyBagList.toList())
            }
        }
        emitLuckyBagFloatData()
        // Only the last bag's remaining seconds set the timer length, e.g. an end time 10,500 ms
        // ahead gives 10, so interval emits ten ticks.
        val max = luckyBagList.lastOrNull()?.countdown ?: 0L
        val countDown = if (max < 0) 0L else max
        if (countDown <= 0) {
            return
        }
        countDownDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(countDown)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Each tick recomputes countdowns from the clock; removing a bag restarts the
                    // timer, which disposes this subscription and sizes a new one from the bags
                    // left.
                    if (luckyBagList.removeAll { (it.countdown ?: 0L) <= 0L }) {
                        mScope.launch {
                            luckyBagListFlow.emit(luckyBagList.toList())
                        }
                        emitLuckyBagFloatData()
                        startLuckyBagTimeDown()
                    } else {
                        emitLuckyBagFloatData()
                    }
                },
                {
                    // On error the timer is dropped and the float data is sent once more, so
                    // observers see the last state; no restart follows.
                    countDownDisposable?.dispose()
                    countDownDisposable = null
                    emitLuckyBagFloatData()
                },
                RoomModelUpdateTask(this, 0)
            )
    }
}

/**
 * Seconds until the bag ends, counted from its end time; null without one.
 */
private val LuckyBag.countdown: Long?
    get() = endTimestamp?.let { (it - System.currentTimeMillis()) / 1000 }
