package com.model.room.bean

import com.base.network.bean.UserInfoBean

class RoomUserPermission {
    var banned = false
    var blocked = false
    var kicked = false
    var locked = false
    var forbidden = false
    var silenced = false
    var frozen = false
    var muted = false
    var guest = false
    var pending = false
    var speakAllowed = true
    var micAllowed = true
    var cameraAllowed = true
    var barrageAllowed = true
    val stageAllowed = true
    var onMic = false
    var micSeatFree = false
    var playing = false

    /**
     * Read once at construction; empty when no user is cached.
     */
    val userId = UserInfoBean.getUserInfoCache()?.userId?.toString() ?: ""

    /**
     * Only frozen, kicked and silenced block the usable checks below; banned, muted and the other
     * flags do not.
     */
    fun isRestricted(): Boolean = frozen || kicked || silenced

    fun isMicUsable(): Boolean = micAllowed && !isRestricted()

    fun isCameraUsable(): Boolean = cameraAllowed && !isRestricted()

    fun isSpeakUsable(): Boolean = speakAllowed && !isRestricted()
}
