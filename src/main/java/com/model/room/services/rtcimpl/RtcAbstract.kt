/*
 * Declares the operations an RTC implementation must provide and holds shared state for it: remote
 * and muted user-id sets, an optional event listener and a CompositeDisposable for subscriptions.
 */
package com.model.room.services.rtcimpl

import com.base.network.bean.RoomInfoBean
import io.reactivex.disposables.CompositeDisposable

abstract class RtcAbstract internal constructor(protected val mRoomInfoBean: RoomInfoBean) {
    val remoteUsers: HashSet<String> = HashSet()

    abstract fun getRemoteUserIds(): Set<String>?

    val mutedUsers: HashSet<String> = HashSet()
    abstract fun muteUser(streamId: String)

    abstract fun setAudioEnabled(enable: Boolean)

    abstract fun setVideoEnabled(enable: Boolean)

    abstract fun joinChannel(streamId: String)

    abstract fun leaveRoom()

    abstract fun updateToken(newToken: String?)

    abstract fun startPublish()

    abstract fun release()

    /**
     * Nullable, so events must be sent with a null check.
     */
    var listener: Listener? = null

    val disposables = CompositeDisposable()

    interface Listener {
        fun onRtcEvent()
        fun onVolumeChanged(allVolumes: HashMap<String, Float>?)
    }
}
