/*
 * Loads the room's send-gift activity and its gear details over the network and publishes them
 * through LiveData. It also feeds rocket events from the bound room service into LiveData through
 * ActEventConsumer. The detail request keeps at most five gears and picks the first unfinished
 * one, or else the last. That choice drives the icon URL, the selection and a per-second
 * countdown. Alias properties and load methods let several screens share these same LiveData
 * objects. Network calls, the timer and service subscriptions are all added to disposables.
 */
package com.model.room.ui.viewmodel.voiceroomAc

import androidx.lifecycle.MutableLiveData
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.http.addTo
import com.model.room.bean.msgattachments.RoomRocketActLevelUpgradeAttachment
import com.model.room.bean.msgattachments.RoomRocketActProgressAttachment
import com.model.room.services.RoomModel
import com.model.room.services.RoomRocketSubscriber
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as ApiCall
import drarotia.RoomActivityDetailBean as ActivityDetail
import drarotia.RoomActivityBean as ActivityInfo
import roombinding.RoomMicViewModelHolder
import io.reactivex.android.schedulers.AndroidSchedulers as SchedulerUtils

/**
 * 语聊房消息监听组件
 */
class RoomRocketActViewModel : RoomMicViewModelHolder() {
    /**
     * Holds only the latest timer and is disposed before a new one starts, so two timers never
     * write to countdown at once.
     */
    private var timerDisposable: Disposable? = null
    val countdown = MutableLiveData<Long>()

    val selectedAct = MutableLiveData<ActivityDetail.ActivityGearDesc>()

    val actsLiveData = MutableLiveData<List<ActivityDetail.ActivityGearDesc>?>()

    /**
     * Stays -1 until the first selection. It can hold an index outside acts, and then selectedAct
     * keeps its previous value.
     */
    var selectedIndex = -1
        private set
    private var acts: List<ActivityDetail.ActivityGearDesc>? = null
    /**
     * With force false, repeating the current index does nothing. The detail load passes true, so
     * selectedAct is republished after a reload even when the index is unchanged.
     */
    fun selectIndex(i: Int, force: Boolean) {
        if (force || selectedIndex != i) {
            selectedIndex = i
            if (i >= 0 && i < (acts?.size ?: 0)) {
                selectedAct.value = acts?.get(i)
            }
        }
    }

    val levelUpMsg = MutableLiveData<RoomRocketActLevelUpgradeAttachment.VoiceRoomActLevelUpGradeMsg>()
    val progress = MutableLiveData<RoomRocketActProgressAttachment.ActProgress>()
    val activityEvent = MutableLiveData<ActivityInfo>()
    val activityUrl = MutableLiveData<String?>()
    /**
     * Same LiveData object as activityUrl, so writes through either name reach both sets of
     * observers.
     */
    val activityUrlData = activityUrl
    val anyMsg = MutableLiveData<Any>()

    val giftActivity = MutableLiveData<ActivityInfo>()

    // The rocket dialog observes and loads through these names.
    val countDownLeftSeconds get() = countdown
    val gearLiveData get() = selectedAct
    val progressLiveData get() = progress
    fun loadActData(roomId: String) = getVoiceRoomActDetail(roomId)
    // The floating button screens read and load these under their own names.
    val activityUrlLiveData get() = activityUrl
    val rocketInfoLive get() = activityEvent
    val rocketDataLiveData get() = activityEvent
    val progressLive get() = progress
    fun loadActList(roomId: String) = getVoiceRoomActList(roomId)
    /**
     * loadActData, loadActivityUrl and refreshActivityUrl all issue the same detail request.
     */
    fun loadActivityUrl(roomId: String) = getVoiceRoomActDetail(roomId)
    fun refreshActivityUrl(roomId: String) = getVoiceRoomActDetail(roomId)

    fun getVoiceRoomActList(roomId: String) {
        // If no entry has the matching activityCode, or the response has no data, giftActivity is
        // set to null.
        NetworkManager.instance.getActivityList(roomId, "VOICE_ROOM").request({
            giftActivity.value =
                it?.data?.find { it.activityCode == "voiceRoomSendGiftActivity" }
        }).addTo(disposables)
    }

    fun getVoiceRoomActDetail(roomId: String) {
        NetworkManager.instance.getActivityDetail(roomId, "voiceRoomSendGiftActivity").request({ it ->
            acts = it?.data?.activityGearDescList?.take(5)
            acts?.forEachIndexed { index, it ->
                it.count = index
            }
            actsLiveData.value = acts
            val unFinish = acts?.indexOfFirst { !it.isCompleted} ?: -1
            val count = acts?.size ?: 0
            // Completed flags [true, false, false] give index 1. Three gears that are all
            // completed give index 2. An empty or null list gives 0, which selectIndex records
            // without publishing a gear.
            val index = if (unFinish >= 0) unFinish else if (count > 0) count - 1 else 0
            val url =
                acts?.getOrNull(index)?.activityGearIcon?.takeIf { !it.isNullOrBlank() }
            // Writing only on change keeps observers from being notified again with the same URL.
            if (activityUrl.value != url) {
                activityUrl.value = url
            }
            selectIndex(index, true)
            it?.data?.let { data ->
                data.countdown?.let {
                    timerDisposable?.dispose()
                    // Clamps the server value to between 0 and 86400 seconds.
                    val remain = it.toLong().coerceIn(0L, 24L * 60 * 60)
                    if (remain <= 0) {
                        countdown.value = 0
                    } else {
                        // interval emits 0, 1, 2… starting at once. take(1 + remain) and the map
                        // turn this into remain down to 0; for example, remain 3 emits 3, 2, 1, 0
                        // over three seconds.
                        val d = ApiCall.interval(0, 1, TimeUnit.SECONDS)
                            .take(1 + remain)
                            .map {
                                remain - it
                            }
                            .filter { it >= 0 }
                            .observeOn(SchedulerUtils.mainThread())
                            .subscribe({
                                countdown.value = it
                            }, {
                                // A timer error shows zero instead of leaving a stale count.
                                countdown.value = 0
                            }, { })
                        timerDisposable = d
                        // Adding it to disposables lets it stop together with the other
                        // subscriptions.
                        timerDisposable?.addTo(disposables)
                    }
                }
            }
        }).addTo(disposables)
    }

    override fun onRelease() {

    }


    /**
     * Each stream gets an ActEventConsumer whose code picks its target. Level-up goes to
     * levelUpMsg, progress to progress, and activity to activityEvent. rocketEvents goes to anyMsg
     * and also resets activityUrl.
     */
    override fun onBindService(binder: RoomModel.Binder) {
        binder.getService(RoomRocketSubscriber::class.java).apply {
            this.levelUpgradeCallback.subscribe(
                ActEventConsumer(
                    this@RoomRocketActViewModel,
                    0
                )
            ).addTo(disposables)
            this.progressCallback.subscribe(
                ActEventConsumer(
                    this@RoomRocketActViewModel,
                    1
                )
            ).addTo(disposables)
            this.activityCallback.subscribe(
                ActEventConsumer(
                    this@RoomRocketActViewModel,
                    2
                )
            ).addTo(disposables)
            this.rocketEvents.subscribe(
                    ActEventConsumer(
                        this@RoomRocketActViewModel,
                        3
                    )
                ).addTo(disposables)
        }
    }
}
