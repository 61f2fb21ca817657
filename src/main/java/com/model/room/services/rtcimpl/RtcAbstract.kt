package com.model.room.services.rtcimpl

import com.base.network.bean.RoomInfoBean
import io.reactivex.disposables.CompositeDisposable

abstract class RtcAbstract internal constructor(protected val mRoomInfoBean: RoomInfoBean) {
    /**
     * Subclasses fill and read these sets; this class never touches them.
     */
    protected val remoteUsers: HashSet<String> = HashSet()

    abstract fun getOnlineUsers(): Set<String?>

    protected val mutedUsers: HashSet<String> = HashSet()
    abstract fun muteUser(uid: String?)

    abstract fun setAudioEnabled(enable: Boolean)

    abstract fun setVideoEnabled(enable: Boolean)

    abstract fun joinChannel(roomCode: String?)

    abstract fun leaveChannel()

    abstract fun updateRtcToken(token: String?)

    abstract fun stopPreview()

    abstract fun release()

    protected var listener: Listener? = null

    /**
     * Subclasses add subscriptions here; this class never disposes it.
     */
    protected val disposables = CompositeDisposable()

    interface Listener {
        fun onRtcEvent()
        // allVolumes may be null.
        fun onVolumeChanged(allVolumes: HashMap<String, Float>?)
    }
}
