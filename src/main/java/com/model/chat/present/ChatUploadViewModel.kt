/*
 * Builds upload payloads from settings that callers store in the mutable fields beforehand, then
 * runs each payload on a new thread and returns without waiting for it.
 */
package com.model.chat.present

import app.chat.room.GameRoomChat
import app.chat.room.RoomImSession
import com.base.common.base.base.BaseViewModel
import game.DispatchRunnable as UploadTask

/**
 * Starts upload tasks on background threads.
 */
class ChatUploadViewModel : BaseViewModel() {
    var userId: String? = null
    var token: String? = null
    var bucket: String? = null
    var secret: String? = null
    var fileName: String? = null
    var folder: String? = null

    fun uploadPhotos(list: List<String>) {
        // With no userId the call returns without starting anything; any other missing setting is
        // passed on as an empty string.
        val uid = userId ?: return
        val gameRoomChat = GameRoomChat(
            uid,
            token ?: "",
            bucket ?: "",
            secret ?: "",
            list
        )
        Thread(UploadTask(gameRoomChat, 10)).start()
    }

    /**
     * Voices take fileName and folder, while photos take token, bucket and secret.
     */
    fun uploadVoices(list: List<String>) {
        val uid = userId ?: return
        val session = RoomImSession(
            uid,
            fileName ?: "",
            folder ?: "",
            list
        )
        Thread(UploadTask(session, 11)).start()
    }
}
