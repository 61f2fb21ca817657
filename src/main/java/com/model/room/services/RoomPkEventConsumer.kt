/*
 * Applies PK push events to a RoomPkModel, with type selecting the branch: 0 starts a PK state
 * request, 1 ends the PK and posts the result, 2 and 3 track the two MVP users, 4 and 5 track the
 * blue and red rank lists, and any other value tracks the progress sum. Most branches write the
 * pushed data into roomInfo's PK info and also post it to a callback. Branch 0 keeps the newest
 * push time in model.roomId and raises a request counter that requestRoomPkState receives.
 */
package com.model.room.services

import io.reactivex.functions.Consumer
import app.room.data.BlueDevoteRankPush
import app.room.data.PkEventWrapper
import app.room.data.PkUserMessage as PkPeerUserUpdateMessage
import app.room.data.PkProgressPush
import app.room.data.PkResultPush
import app.room.data.PkUserUpdateMessage as PkSelfUserUpdateMessage
import app.room.data.RedDevoteRankPush

class RoomPkEventConsumer(
    val model: RoomPkModel,
    // Selects which push event this consumer handles.
    val type: Int
) : Consumer<Any?> {

    override fun accept(event: Any?) {
        when (type) {
            0 -> {
                val wrapper = event as PkEventWrapper
                val payload = wrapper.data
                val pushTime = payload?.time ?: model.roomId
                // Pushes older than the last accepted time are dropped, so with roomId 100 a time
                // of 90 returns while 100 or 120 goes on. A null payload falls back to roomId,
                // passes this check and returns below.
                if (pushTime < model.roomId) {
                    return
                }
                if (payload == null) {
                    return
                }
                model.roomId = pushTime
                // Both MVP users are cleared so that the next update in branches 2 and 3 counts as
                // a change.
                model.selfPkUser = null
                model.peerPkUser = null
                val pkId = payload.pkId
                val roomId = payload.roomId
                // The counter is raised before the call, so with requestSeq 3 this request carries
                // 4.
                val seq = ++model.requestSeq
                model.requestRoomPkState(pushTime, seq, pkId, payload, roomId, true)
            }

            1 -> {
                // The PK is finished even when the result push has no data.
                model.finishPk()
                val payload = (event as PkResultPush).data
                payload?.let { model.resultCallback.post(it) }
            }

            2 -> {
                val payload = (event as PkSelfUserUpdateMessage).data
                if (payload != null) {
                    model.roomInfo?.roomPkInfo?.charmMvpUser = payload
                    model.selfUpdateCallback.post(payload)
                    // The update callback fires on every push, and the change callback fires only
                    // when the user id differs from the stored one.
                    if (model.selfPkUser?.userId != payload.userId) {
                        model.selfPkUser = payload
                        model.selfCallback.post(payload)
                    }
                }
            }

            3 -> {
                val payload = (event as PkPeerUserUpdateMessage).data
                if (payload != null) {
                    model.roomInfo?.roomPkInfo?.devoteMvpUser = payload
                    model.peerCallback.post(payload)
                    if (model.peerPkUser?.userId != payload.userId) {
                        model.peerPkUser = payload
                        model.peerChangedCallback.post(payload)
                    }
                }
            }

            4 -> {
                val payload = event as BlueDevoteRankPush
                model.roomInfo?.roomPkInfo?.let {
                    // A push without data sets the stored list to null but posts nothing, and any
                    // posted list is a fresh ArrayList copy.
                    it.blueDevoteRankList = payload.data?.blueDevoteRankList
                }
                payload.data?.blueDevoteRankList?.let {
                    model.blueDevoteRankCallback.post(ArrayList(it))
                }
            }

            5 -> {
                val payload = event as RedDevoteRankPush
                model.roomInfo?.roomPkInfo?.let {
                    it.redDevoteRankList = payload.data?.redDevoteRankList
                }
                payload.data?.redDevoteRankList?.let {
                    model.redDevoteRankCallback.post(ArrayList(it))
                }
            }

            else -> {
                val payload = event as PkProgressPush?
                model.roomInfo?.roomPkInfo?.let {
                    // The sum is stored even when null, but only a non-null value is posted below.
                    it.pkSumValue = payload?.data
                }
                payload!!.data?.let {
                    model.progressCallback.post(it)
                }
            }
        }
    }
}
