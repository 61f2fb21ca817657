/*
 * Keeps a room's PK state in step with the server and runs a one-second countdown of its remaining
 * time, publishing changes through the RxCallback fields. Room info updates and pushes ask the
 * server through apiRoomPkState and commit the answer with applyPkState. That method writes the
 * state and times into roomInfo.roomPkInfo and this model, may post a state event, then calls
 * startPkTimeDown. The countdown runs only in STATUS_PKING; at zero remaining time a delayed
 * finish check asks the server again. requestSeq and checkGeneration let late callbacks see that
 * they are stale and do nothing.
 */
package com.model.room.services

import app.room.data.PkEventWrapper
import com.base.common.utils.RxCallback
import com.base.network.bean.PKUserBean
import com.base.network.bean.PkProgressBean
import com.base.network.bean.PkResultBean
import com.base.network.bean.PkStatus
import com.base.network.bean.RoomPkInfoBean
import com.base.network.bean.RoomPkStateBean
import com.base.network.http.NetworkManager
import com.base.network.http.addTo
import com.base.network.http.request
import io.reactivex.disposables.Disposable
import roombase.BaseRoomService as RoomBaseModel
import io.reactivex.Observable as ApiCall
import io.reactivex.android.schedulers.AndroidSchedulers as ThreadUtils
import java.util.concurrent.TimeUnit

class RoomPkModel : RoomBaseModel() {
    val selfUpdateCallback = RxCallback<PKUserBean>()
    val peerCallback = RxCallback<PKUserBean>()
    val selfCallback = RxCallback<PKUserBean>()
    val peerChangedCallback = RxCallback<PKUserBean>()
    val stateCallback = RxCallback<PkEventWrapper.PkStateEvent>()
    val redDevoteRankCallback = RxCallback<List<PKUserBean>>()
    val blueDevoteRankCallback = RxCallback<List<PKUserBean>>()
    val progressCallback = RxCallback<PkProgressBean>()
    val timeCallback = RxCallback<Long>()
    val resultCallback = RxCallback<PkResultBean>() //PK结果
    /**
     * Countdown tick period in milliseconds; remaining time is also aligned to this unit.
     */
    val timeInterval = 1000L
    var timeDownDisposable: Disposable? = null
    var finishCheckDisposable: Disposable? = null
    /**
     * Delay in milliseconds before a finish check asks the server again.
     */
    val finishCheckDelay = 1500L
    // bumped on every cancel so that stale finish checks are ignored
    var checkGeneration = 0L
    var roomId: Long = 0
    // identifies the latest state request started from a room info update
    var requestSeq = 0L

    /**
     * This model's copy of the remaining milliseconds; each tick also mirrors it into
     * roomInfo.roomPkInfo.
     */
    var remainingTimeMill: Long = 0L

    /**
     * Set only when room info shows STATUS_PKING, from charmMvpUser and devoteMvpUser
     * respectively.
     */
    var selfPkUser: PKUserBean? = null
    var peerPkUser: PKUserBean? = null

    override fun initData() {

    }

    override fun onStart() {

    }

    override fun onDestroy() {
        timeDownDisposable?.dispose()
        timeDownDisposable = null
        // Bumping the generation here also makes an in-flight finish-check request drop its
        // answer.
        cancelFinishCheck()
    }

    fun startPkTimeDown(pkState: String?) {
        if(pkState == PkStatus.STATUS_PKING) {
            // A pending finish check is dropped so it cannot apply a state while a new countdown
            // starts.
            cancelFinishCheck()
            var remainTime = remainingTimeMill
            // Nothing left to count, so there are no ticks; the server is asked after
            // finishCheckDelay whether the PK has ended.
            if(remainTime <= 0) {
                timeDownDisposable?.dispose()
                timeDownDisposable = null
                startPkFinishStateCheck()
                return
            }

            // Example: 4500 ms remaining gives initDelay 500, remainTime 4000 and count 5, so
            // ticks at 500, 1500, 2500, 3500 and 4500 ms post 4000, 3000, 2000, 1000 and 0.
            val initDelay = remainTime % timeInterval
            remainTime -= initDelay
            remainingTimeMill = remainTime

            // The extra tick is the one that posts 0.
            val count = (remainTime / timeInterval) + 1
            // Only one countdown runs at a time; the previous one is disposed before the new
            // subscription.
            timeDownDisposable?.dispose()
            timeDownDisposable = ApiCall.interval(initDelay, timeInterval, TimeUnit.MILLISECONDS)
                .take(count)
                .map { sequence -> remainTime - sequence * timeInterval }
                .observeOn(ThreadUtils.mainThread())
                .subscribe({
                    roomInfo?.roomPkInfo?.remainingTimeMill = it
                    remainingTimeMill = it
                    timeCallback.post(it)
                }, {
                    // On an error the time is forced to zero in both copies and posted.
                    roomInfo?.roomPkInfo?.remainingTimeMill = 0L
                    remainingTimeMill = 0L
                    timeCallback.post(0)
                }, RoomModelUpdateTask(this, 1))
        } else {
            // Any other state, null included, stops the countdown and the finish check.
            timeDownDisposable?.dispose()
            timeDownDisposable = null
            cancelFinishCheck()
        }
    }

    fun startPkFinishStateCheck() {
        cancelFinishCheck()
        // The generation is taken after cancelFinishCheck, so any later cancel or restart makes
        // this check's callbacks return without effect.
        val generation = ++checkGeneration
        finishCheckDisposable = ApiCall.timer(finishCheckDelay, TimeUnit.MILLISECONDS)
            .observeOn(ThreadUtils.mainThread())
            .subscribe({
                finishCheckDisposable = null
                if(generation != checkGeneration) return@subscribe
                // If the local state left STATUS_PKING during the delay, no request is made.
                if(roomInfo?.roomPkInfo?.pkState != PkStatus.STATUS_PKING) return@subscribe
                apiRoomPkState { success, data ->
                    if(generation != checkGeneration || !success) return@apiRoomPkState
                    val state = data?.pkState ?: return@apiRoomPkState
                    // If the server still reports PKING, nothing is applied, so no new countdown
                    // or check starts from here.
                    if(state == PkStatus.STATUS_PKING) return@apiRoomPkState
                    val totalTime = roomInfo?.roomPkInfo?.totalPkTimeMill
                    // Remaining time 0 and emitEvent true force a state event; startPkTimeDown
                    // then stops timers for the non-PKING state.
                    applyPkState(state, totalTime, 0, true)
                }
            }, {
                finishCheckDisposable = null
            })
        // Also added to disposables, which apiRoomPkState requests join as well.
        finishCheckDisposable?.addTo(disposables)
    }

    fun cancelFinishCheck() {
        finishCheckDisposable?.dispose()
        finishCheckDisposable = null
        // Incremented even when nothing is pending, so a check whose timer already fired but whose
        // request is still out drops its answer.
        checkGeneration++
    }

    /**
     * Commits a PK state. oldState is read before writing so a change can be detected; emitEvent
     * forces the event when the state is unchanged. Ends in startPkTimeDown, which starts or stops
     * the countdown for the new state.
     */
    fun applyPkState(
        pkState: String?,
        totalPkTimeMill: Long?,
        remainingTimeMill: Long,
        emitEvent: Boolean
    ) {
        val oldState = roomInfo?.roomPkInfo?.pkState
        if (roomInfo?.roomPkInfo == null) {
            // With no PK info yet, a bean is created with pkState as its fourth argument and null
            // elsewhere; the times are set just below.
            roomInfo?.roomPkInfo = RoomPkInfoBean(null, null, null, pkState, null, null, null, null)
        } else {
            roomInfo?.roomPkInfo?.pkState = pkState
        }
        roomInfo?.roomPkInfo?.totalPkTimeMill = totalPkTimeMill
        roomInfo?.roomPkInfo?.remainingTimeMill = remainingTimeMill
        this.remainingTimeMill = remainingTimeMill
        if (emitEvent || oldState != pkState) {
            this.stateCallback.post(
                PkEventWrapper.PkStateEvent(
                    pkState, this.roomId, remainingTimeMill, totalPkTimeMill
                )
            )
        }
        startPkTimeDown(pkState)
    }

    override fun onRoomInfoUpdated() {
        // roomId is set from roomInfo.timestamp; request callbacks compare their captured copy
        // with it to spot a newer update.
        roomId = roomInfo?.timestamp ?: 0L
        remainingTimeMill = 0
        val state = roomInfo?.roomPkInfo?.pkState
        if (state == PkStatus.STATUS_PKING) {
            val requestRoomId = roomId
            val totalPkTimeMill = roomInfo?.roomPkInfo?.totalPkTimeMill
            // Each update takes a new sequence number; only the latest request's callback may
            // apply its answer.
            val requestId = ++requestSeq
            apiRoomPkState { success, data ->
                if (!success) {
                    if (requestRoomId < roomId || requestId != requestSeq) return@apiRoomPkState
                    val fallbackRemaining = 0L
                    // On failure the known state is applied again with 0 remaining, which under
                    // STATUS_PKING makes startPkTimeDown schedule a finish check.
                    applyPkState(state, totalPkTimeMill, fallbackRemaining, false)
                    return@apiRoomPkState
                }
                if (requestRoomId < roomId || requestId != requestSeq) return@apiRoomPkState
                val nextState = data?.pkState ?: state
                val endTime = data?.pkEndTimestamp?.toLongOrNull()
                // Example: an end 10000 ms from now gives 10000; an end already past is clamped to
                // 0; a missing or unparsable end gives 0.
                val derivedRemaining = endTime?.let { Math.max(it - System.currentTimeMillis(), 0L) }
                val remainingTime = if (nextState == PkStatus.STATUS_PKING) {
                    derivedRemaining ?: 0L
                } else {
                    0L
                }
                applyPkState(nextState, totalPkTimeMill, remainingTime, false)
            }
        } else {
            // Not PKING: timers are stopped directly without a server call.
            startPkTimeDown(state)
        }
        // Reads the state at call time, before any server answer arrives.
        if (roomInfo?.roomPkInfo?.pkState == PkStatus.STATUS_PKING) {
            selfPkUser = roomInfo?.roomPkInfo?.charmMvpUser
            peerPkUser = roomInfo?.roomPkInfo?.devoteMvpUser
        }
        // These subscriptions are made again on every call and each is added to disposables.
        roomService?.roomReconnectV2Callback?.subscribe(RoomPkEventConsumer(this, 2))?.addTo(disposables)
        roomService?.roomRocketActLevelUpgradeV2Callback?.subscribe(RoomPkEventConsumer(this, 3))?.addTo(disposables)
        roomService?.roomTipsV2Callback?.subscribe(RoomPkEventConsumer(this, 0))?.addTo(disposables)
        roomService?.roomRocketActProgressV2Callback?.subscribe(RoomPkEventConsumer(this, 4))?.addTo(disposables)
        roomService?.roomRocketActStartV2Callback?.subscribe(RoomPkEventConsumer(this, 5))?.addTo(disposables)
        roomService?.pkProgressPushCallback?.subscribe(RoomPkEventConsumer(this, 6))?.addTo(disposables)
        roomService?.roomRocketActStopV2Callback?.subscribe(RoomPkEventConsumer(this, 1))?.addTo(disposables)
    }

    /**
     * Asks the server for the PK state after a state push. The answer is dropped when a newer push
     * (later time or higher sequence) arrived meanwhile, or when the push names another room.
     */
    fun requestRoomPkState(
        pushTime: Long,
        seq: Long,
        pkId: String?,
        payload: PkEventWrapper.Data,
        pushRoomId: String?,
        emitEvent: Boolean
    ) {
        // A push naming a room other than roomInfo.roomId is ignored before any request; a null
        // pushRoomId passes.
        if (pushRoomId != null && pushRoomId != roomInfo?.roomId) return
        apiRoomPkState { success, data ->
            if (pushTime < roomId || seq != requestSeq) return@apiRoomPkState
            // The server's state is used when the request succeeded and returned one; otherwise
            // the pushed payload's state.
            val state = (if (success) data?.pkState else null) ?: payload.pkState
            val endTime = data?.pkEndTimestamp?.toLongOrNull()
            val remaining = if (state == PkStatus.STATUS_PKING) {
                endTime?.let { Math.max(it - System.currentTimeMillis(), 0L) } ?: 0L
            } else {
                0L
            }
            // Total time comes from the current room info, not from the push.
            applyPkState(state, roomInfo?.roomPkInfo?.totalPkTimeMill, remaining, emitEvent)
        }
    }

    /**
     * Ends the running PK locally: the countdown and any pending finish check stop at zero.
     */
    fun finishPk() {
        timeDownDisposable?.dispose()
        timeDownDisposable = null
        cancelFinishCheck()
        // pkState is left as it was; only the timers and the remaining time are reset.
        roomInfo?.roomPkInfo?.remainingTimeMill = 0L
        remainingTimeMill = 0L
        timeCallback.post(0L)
    }

    /**
     * Calls back (false, null) at once when there is no room id, (false, null) on a request error,
     * and (true, inner data) on success.
     */
    fun apiRoomPkState(callback: (Boolean, RoomPkStateBean?) -> Unit) {
        val currentRoomId = roomInfo?.roomId
        if (currentRoomId == null) {
            callback(false, null)
            return
        }
        NetworkManager.getInstance().getRoomPkState(currentRoomId, System.currentTimeMillis())
            .request({ data ->
                val bean = data?.data
                // success is true even when the inner data is null, so callers still null-check
                // it.
                callback(true, bean)
            }, { _, _ ->
                callback(false, null)
            }).addTo(disposables)
    }
}
