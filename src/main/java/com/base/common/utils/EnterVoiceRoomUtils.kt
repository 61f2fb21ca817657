/*
 * Routes every way the app enters a voice room through one path. The overloads reshape their
 * arguments and call the full enterVoiceRoom. That method asks for confirmation when the user is
 * already in a different room, then calls checkVoiceRoomState, which asks the server to check the
 * room's password. On success, any password or in-game dialog still open is dismissed, the
 * caller's callback runs and the room screen opens; on error, the code picks the password dialog,
 * an in-game tips dialog or a toast. Each request is wrapped in a loading dialog that is closed in
 * its finally callback.
 */
package com.base.common.utils

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.base.common.base.base.RouterHelper
import com.base.common.base.dialog.BaseLoadingDialog
import com.base.common.view.dialog.RoomTipsDialog
import com.base.network.bean.UserInfoBean
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import router.Router

object EnterVoiceRoomUtils {

    /**
     * Looks up the room a user is currently in, then enters it; with isFollow true and that room
     * already being VoiceRoomManager.currentRoomId, only a toast is shown instead of entering
     * again.
     */
    fun enterUserVoiceRoom(
        fragmentManager: FragmentManager,
        userId: String,
        isFollow: Boolean
    ) {
        // An empty id returns before any dialog is shown or request is sent.
        if (userId.isEmpty()) return
        val loadingDialog = BaseLoadingDialog()
        loadingDialog.showSafely(fragmentManager)
        // When the response carries no roomId, nothing happens beyond closing the loading dialog
        // in onFinally.
        NetworkManager.get().getRoomStatus(userId).request(onSuccess = {
            val roomId = it?.data?.roomId
            if (roomId != null)
                if (isFollow && VoiceRoomManager.currentRoomId == roomId) {
                    ToastUtils.showResource(R.string.text_follow_room_haved)
                } else {
                    // No password is passed, so for a locked room it is the server's answer in
                    // checkVoiceRoomState that brings up the password dialog.
                    enterVoiceRoom(fragmentManager, roomId, null)
                }
        }, onError = { code, msg ->
            if (code == 100051) {
                // Reached only for error code 100051: the cached user info decides whether the
                // looked-up user is the logged-in user, who is sent to room creation, while anyone
                // else gets the server message as a toast.
                val userInfo = UserInfoBean.getUserInfoCache()
                val id = userInfo?.id
                if (userId == id) {
                    RouterHelper.navigate("/model_room/RoomCreateActivity")
                } else {
                    ToastUtils.show(msg)
                }
            } else {
                ToastUtils.show(msg)
            }
        }, onFinally = {
            loadingDialog.dismissAllowingStateLoss()
        })
    }

    // Joins the game of the room a game invite named, once the room has been entered.
    fun openRoomGame(roomId: String) {
        // Only errors are handled; the result of a successful request is not used.
        NetworkManager.get().enterGame(roomId).request(onError = { _, msg -> ToastUtils.show(msg) })
    }

    /**
     * Both dialogs are prepared outside the request so that one set of callbacks can dismiss
     * whichever is open when the check succeeds; the password dialog is built every time but is
     * shown only on code 100001.
     */
    fun checkVoiceRoomState(
        fragmentManager: FragmentManager,
        roomId: String,
        password: String?,
        onSuccess: (() -> Unit)?,
        roomCover: String?,
        roomName: String?,
        roomRegion: String?
    ) {
        val loadingDialog = BaseLoadingDialog()
        loadingDialog.showSafely(fragmentManager)
        // The router's result is cast with as, which throws if the route does not yield a
        // DialogFragment.
        val roomPasswordDialog = Router.getInstance().build("/model_room/RoomPasswordDialog")
            .withString("roomId", roomId)
            .withString("type", null)
            .navigation() as DialogFragment
        roomPasswordDialog.apply {
            // Reuses the Bundle the router already set, so roomId stays next to the cover, name
            // and region added here; null values are still stored under their keys.
            this.arguments = (arguments ?: Bundle()).apply {
                putString("roomCover", roomCover)
                putString("roomName", roomName)
                putString("roomRegion", roomRegion)
            }
        }
        // Kept outside the callbacks so that the error branch that creates it and the success
        // branch that dismisses it share one reference.
        var inGameTipsDialog: DialogFragment? = null
        NetworkManager.get().checkRoomPassword(roomId, password).request(onSuccess = {
            if (roomPasswordDialog.dialog?.isShowing == true)
                roomPasswordDialog.dismissAllowingStateLoss()
            if (inGameTipsDialog != null && inGameTipsDialog!!.dialog?.isShowing == true)
                inGameTipsDialog!!.dismissAllowingStateLoss()
            onSuccess?.invoke()

            Router.getInstance().build("/model_room/RoomActivity")
                .withString("roomId", roomId)
                .withBoolean("isRecovery", false)
                .navigation()
        }, onError = { code, msg ->
            if (code == 100001) {
                //进入密码房
                if (roomPasswordDialog.dialog?.isShowing != true)
                    roomPasswordDialog.show(fragmentManager, "VoiceRoomPasswordDialog")
            } else if (code == 100054) {
                //其他房间正在游戏
                inGameTipsDialog =
                    RouterHelper.navigateForResult(
                        "/model_base_common/VoiceRoomInGameTipsDialog",
                        "roomId", msg,
                        "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                    ) as DialogFragment
                if (inGameTipsDialog!!.dialog?.isShowing != true) {
                    inGameTipsDialog!!.show(fragmentManager, "inGameTipsDialog")
                }
            } else {
                // Any other code only toasts the server message; the password dialog built above
                // is never shown.
                ToastUtils.show(msg)
            }
        }, onFinally = {
            if (loadingDialog.dialog?.isShowing == true)
                loadingDialog.dismissAllowingStateLoss()
        })
    }

    fun enterVoiceRoom(
        fragmentManager: FragmentManager,
        roomId: String,
        password: String?,
        onSuccess: (() -> Unit)? = null, onCancel: (() -> Unit)? = null,
        roomCover: String? = null,
        roomName: String? = null,
        roomRegion: String? = null
    ) {
        // An empty roomId returns at once, with no dialog and no request.
        if (roomId.isEmpty()) return
        // Three cases: not in a room, or asking for the current room again, go straight to the
        // server check; being in a different room shows RoomTipsDialog first. For example, with
        // current "12" and target "34" the dialog appears, while target "12" is checked directly.
        val currentRoomId = VoiceRoomManager.currentRoomId
        if (!currentRoomId.isNullOrEmpty()) {
            if (roomId != currentRoomId) {
                // Already in another room: confirm before switching
                val roomTipsDialog = RoomTipsDialog()
                // Confirming runs the same check as the other branches; cancelling only invokes
                // onCancel and does nothing else.
                roomTipsDialog.confirmCallback = {
                    checkVoiceRoomState(
                        fragmentManager,
                        roomId,
                        password,
                        onSuccess,
                        roomCover,
                        roomName,
                        roomRegion
                    )
                }
                roomTipsDialog.cancelCallback = {
                    onCancel?.invoke()
                }
                roomTipsDialog.show(fragmentManager, "RoomTipsDialog")
            } else {
                checkVoiceRoomState(
                    fragmentManager,
                    roomId,
                    password,
                    onSuccess,
                    roomCover,
                    roomName,
                    roomRegion
                )
            }
        } else {
            checkVoiceRoomState(
                fragmentManager,
                roomId,
                password,
                onSuccess,
                roomCover,
                roomName,
                roomRegion
            )
        }
    }

    // The same entries under the other forms callers use: a Boolean third argument is the
    // user's-room lookup, a String one the room's password.
    fun enterVoiceRoom(fragmentManager: FragmentManager, userId: String, isFollow: Boolean) =
        enterUserVoiceRoom(fragmentManager, userId, isFollow)

    /**
     * Trailing-lambda form: the callback becomes onSuccess.
     */
    fun enterVoiceRoom(fragmentManager: FragmentManager, roomId: String, password: String?, callback: () -> Unit) =
        enterVoiceRoom(fragmentManager, roomId, password, onSuccess = callback)

    /**
     * Only the avatar, name and tag are carried on, as cover, name and region; no password is
     * passed.
     */
    fun enterVoiceRoom(
        fragmentManager: FragmentManager,
        roomId: String,
        anchorUid: String,
        avatar: String?,
        roomName: String?,
        tag: String?
    ) = enterVoiceRoom(fragmentManager, roomId, null, roomCover = avatar, roomName = roomName, roomRegion = tag)

    /**
     * Unlike the Boolean three-argument form, this treats the id as a room id and skips the user
     * lookup.
     */
    fun enterUserVoiceRoom(
        fragmentManager: FragmentManager,
        roomId: String,
        password: String?,
        onSuccess: (() -> Unit)? = null
    ) = enterVoiceRoom(fragmentManager, roomId, password, onSuccess)

    /**
     * A room from the exit hot list. Its lock and game state are the server's to answer on entry
     * (the password dialog, the in-game dialog), so only its name is handed on.
     */
    fun enterUserVoiceRoom(
        fragmentManager: FragmentManager,
        roomId: String,
        password: String?,
        status: String?,
        name: String?,
        isGame: Boolean
    ) = enterVoiceRoom(fragmentManager, roomId, password, roomName = name)

    /** A recommended room: its type is the region tag the password dialog shows. */
    fun enterRecommendVoiceRoom(
        fragmentManager: FragmentManager,
        roomId: String,
        password: String?,
        roomCover: String?,
        roomName: String?,
        roomType: String?
    ) = enterVoiceRoom(fragmentManager, roomId, password, roomCover = roomCover, roomName = roomName, roomRegion = roomType)

    /**
     * Plain form with no callbacks and no display data, so the password dialog gets only the room
     * id.
     */
    fun enterRoom(fragmentManager: FragmentManager, roomId: String, password: String?) =
        enterVoiceRoom(fragmentManager, roomId, password)
}
