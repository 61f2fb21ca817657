/*
 * Holds a room user's permission and status flags as mutable booleans and derives capability
 * checks from them. The mic, camera and speak checks each pair one allow flag with isRestricted(),
 * so a frozen, kicked or silenced user fails all three whatever the allow flags say. The read-only
 * aliases only mirror micAllowed, barrageAllowed, speakAllowed or onMic.
 */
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
    // Whether the full-screen animation sits in its mini window.
    var enabled = false

    // The room screens read the three effect switches and the on-mic flag under these names.
    val giftAllowed get() = micAllowed
    val giftEffectOn get() = micAllowed
    val carAllowed get() = barrageAllowed
    val carEffectOn get() = barrageAllowed
    val hitAllowed get() = speakAllowed
    val giftSendingOn get() = speakAllowed
    val upMic get() = onMic
    val visible get() = onMic
    val inRoomMic get() = onMic
    val musicAllowed get() = onMic

    /**
     * Read once when the object is built, so a later change to the cached user is not picked up.
     */
    val userId = UserInfoBean.getUserInfoCache()?.userId?.toString() ?: ""

    fun isRestricted(): Boolean = frozen || kicked || silenced

    /**
     * Renaming the JVM getter avoids a signature clash with the isRestricted() function declared
     * above.
     */
    @get:JvmName("restricted")
    val isRestricted: Boolean get() = isRestricted()

    /**
     * For example, micAllowed true with silenced true gives false.
     */
    fun isMicUsable(): Boolean = micAllowed && !isRestricted()

    fun isMicEnabled(): Boolean = isMicUsable()

    fun isAllowed(): Boolean = isMicUsable()

    fun isCameraUsable(): Boolean = cameraAllowed && !isRestricted()

    fun isSpeakUsable(): Boolean = speakAllowed && !isRestricted()
}
