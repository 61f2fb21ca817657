/*
 * Handles taps on items in two kinds of dialog list. For clickType 0 it reads the tapped entry
 * from the room function dialog's own adapter and branches on its FuncV2Type: it opens
 * sub-dialogs, routes to activities or dialogs through ARouter, fires charm API calls, or changes
 * guest and mic flags through the room view model. Most branches then fall through to one
 * dismissal at the end. Branches that return early leave the function dialog open: title rows, the
 * guest and mic toggles, the game branches, and a refused PK close. For any other clickType the
 * tapped position goes to the rig dialog's callback, and that dialog closes.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.View
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.base.dialog.ConfirmDialog
import com.base.common.base.dialog.BaseDialogFragment
import com.base.common.utils.CommonUtils
import com.base.common.utils.getStringById
import com.base.network.http.NetworkManager
import com.base.network.http.request
import com.cheers.samer.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.model.room.ui.viewmodel.RoomFunctionViewModel

/**
 * clickType 0 requires fragment to be a RoomFunctionDialog and any other value a MicBaseRigDialog;
 * a mismatch makes the cast in onItemClick throw ClassCastException.
 */
class RoomFunctionClickListener(
    val fragment: BaseDialogFragment<*>,
    val clickType: Int
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (clickType) {
            0 -> {
                // The bare cast smart-casts the val fragment for the rest of this branch, so its
                // dialog-specific members can be used directly.
                fragment as RoomFunctionDialog
                // The position indexes the function dialog's own adapter data, not the adapter
                // argument, and an index outside that list throws.
                val funcV2Item = fragment.voiceRoomFuncV2Adapter.data[position]
                // Tapping a title row does nothing and skips the dismissal below.
                if (funcV2Item.isTitle) return
                when (funcV2Item.type) {
                    FuncV2Type.ROOM_REPORT -> {
                        fragment.openSubDialog(fragment.parentFragmentManager)
                    }

                    FuncV2Type.ROOM_MUSIC -> {
                        fragment.openMusicPlayer(fragment.parentFragmentManager)
                    }

                    FuncV2Type.ROOM_PASSWORD -> {
                        val list = arrayListOf(
                            R.string.voiceroom_text_room_change_password,
                            R.string.voiceroom_text_room_unlock_room,
                        )
                        // With no context the fragment is detached, so the two-option menu is
                        // skipped, but the dismissal below still runs.
                        if (fragment.context != null) {
                            // The manager is captured now because the lambda runs after this
                            // dialog has been dismissed, when asking the fragment for its parent
                            // manager could throw.
                            val parentFragmentManager = fragment.parentFragmentManager
                            // The lambda's position is the index in this two-item rig list and
                            // shadows the tapped item's position. Index 0 opens the
                            // change-password dialog and index 1 clears the current room's
                            // password.
                            val dialog = MicBaseRigDialog(list) { position ->
                                when (position) {
                                    0 -> fragment.openPasswordDialog(parentFragmentManager)
                                    1 -> fragment.roomViewModel.roomInfo.value?.let { room ->
                                        fragment.roomViewModel.clearRoomPassword(room.roomId.toString())
                                    }
                                }
                            }
                            dialog.show(fragment.parentFragmentManager, "MicBaseRigDialog")
                        }
                    }

                    FuncV2Type.MIC_LOCK -> {
                        // Passes true when guest is false or micState is null, and false only when
                        // guest is true. The early return keeps the menu open so the change can be
                        // seen.
                        fragment.roomViewModel.updateGuest(fragment.roomViewModel.micState.value?.guest != true)
                        return
                    }

                    FuncV2Type.TURN_CHARMING_VALUE_ON -> {
                        val roomId = fragment.roomViewModel.roomInfo.value?.roomId
                        if (roomId != null) {
                            val info = fragment.roomViewModel.roomInfo.value
                            if (info != null) {
                                // Asks for "OFF" when room charm is on and "ON" otherwise. Nothing
                                // is done with the response.
                                NetworkManager.apiService.setCharmStatus(roomId, if (info.isRoomCharmOn) "OFF" else "ON").request(onSuccess = {}
                                )
                            }
                        }
                    }

                    FuncV2Type.MIC_SPEAK_STATUS -> {
                        // Each of the three mic branches flips exactly one flag and passes the
                        // other two through unchanged. This one flips micAllowed, and a null
                        // micState returns without dismissing.
                        val micState = fragment.roomViewModel.micState.value ?: return
                        fragment.roomViewModel.updateMicState(
                            !micState.micAllowed,
                            micState.barrageAllowed,
                            micState.speakAllowed
                        )
                        return
                    }

                    FuncV2Type.MIC_RING_STATUS -> {
                        // Flips barrageAllowed only.
                        val micState = fragment.roomViewModel.micState.value ?: return
                        fragment.roomViewModel.updateMicState(
                            micState.micAllowed,
                            !micState.barrageAllowed,
                            micState.speakAllowed
                        )
                        return
                    }

                    FuncV2Type.LOCAL_BARRAGE_STATUS -> {
                        // Flips speakAllowed only.
                        val micState = fragment.roomViewModel.micState.value ?: return
                        fragment.roomViewModel.updateMicState(
                            micState.micAllowed,
                            micState.barrageAllowed,
                            !micState.speakAllowed
                        )
                        return
                    }

                    FuncV2Type.ROOM_SHARE -> {
                        val info = fragment.roomViewModel.roomInfo.value
                        val roomId = info?.roomId
                        // Name and cover fall back to empty strings. A missing roomId means no
                        // share dialog is shown.
                        val roomName = info?.roomName.orEmpty()
                        val roomCover = info?.cover.orEmpty()
                        if (roomId != null) {
                            // The route's result is cast to DialogFragment, so a route that
                            // resolves to anything else throws here.
                            val dialog = ARouter.getInstance().build("/model_chat/ShareToContactDialogFragment")
                                .withString("roomId", roomId)
                                .withString("roomName", roomName)
                                .withString("roomCover", roomCover)
                                .navigation() as DialogFragment
                            CommonUtils.showDialogFragment(
                                dialog,
                                fragment.parentFragmentManager,
                                "shareVoiceRoom"
                            )
                        }
                    }

                    FuncV2Type.CHARMING_VALUE_CLEAR -> {
                        val roomId = fragment.roomViewModel.roomInfo.value?.roomId
                        if (roomId != null) {
                            NetworkManager.apiService.clearCharm(roomId).request(onSuccess = {}
                            )
                        }
                    }

                    FuncV2Type.PK_MENU -> {
                        // When the PK cannot be closed, the tap is ignored and the menu stays
                        // open.
                        if (!fragment.canClosePk()) return
                        // The confirm dialog is built only once and kept on the fragment, so later
                        // taps reuse the same instance and callback.
                        if (fragment.closePkDialog == null) {
                            fragment.closePkDialog =
                                ConfirmDialog(fragment.requireActivity(), ConfirmDialog.TYPE_CANCEL_AND_CONFIRM).apply {
                                    setMessage(R.string.voiceroom_text_close_pk_tip.getStringById())
                                }
                            fragment.closePkDialog?.callback =
                                RoomFunctionDialogListener(fragment)
                        }
                        fragment.closePkDialog?.show()
                    }

                    FuncV2Type.ROOM_SETTINGS -> {
                        val info = fragment.roomViewModel.roomInfo.value
                        if (info != null) {
                            // Same activity as GALLERY_SETTINGS. Only selectType differs: null
                            // here and "GAME" there. A null roomId is sent as an empty string.
                            ARouter.getInstance().build("/model_room/RoomSettingActivity")
                                .withString("roomId", info.roomId.orEmpty())
                                .withBoolean("isOwner", info.isOwner)
                                .withString("selectType", null)
                                .navigation()
                        }
                    }

                    FuncV2Type.ROOM_ADMIN_SETTINGS -> {
                        val info = fragment.roomViewModel.roomInfo.value
                        // Only owners reach the admin screen. Other users just see the menu close.
                        if (info != null && info.isOwner) {
                            val roomId = info.roomId
                            if (roomId != null) {
                                com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                                    "/model_room/RoomAdminSettingActivity",
                                    "roomId",
                                    roomId
                                )
                            }
                        }
                    }

                    FuncV2Type.BANNED_VOICE_ROOMS -> {
                        val info = fragment.roomViewModel.roomInfo.value
                        // Owners and managers may open the blacklist. Everyone else gets only the
                        // dismissal.
                        if (info != null && (info.isOwner || info.isManager)) {
                            val roomId = info.roomId
                            if (roomId != null) {
                                com.google.android.gms.internal.measurement.AvatarPaletteListener.openRoute(
                                    "/model_room/RoomBlacklistActivity",
                                    "roomId",
                                    roomId
                                )
                            }
                        }
                    }

                    FuncV2Type.OPEN_CLOSE_GAME -> {
                        // After the game change, the callback rebinds the dialog. The return keeps
                        // the dialog open so the refreshed list stays visible.
                        fragment.viewModelHolder.value.changeRoomGame(funcV2Item) {
                            fragment.bindData()
                        }
                        return
                    }

                    FuncV2Type.COLLECT_GAME -> {
                        fragment.viewModelHolder.value.getHotGamesInfo()
                        return
                    }
                    FuncV2Type.GALLERY_SETTINGS -> {
                        val info = fragment.roomViewModel.roomInfo.value
                        if (info != null) {
                            ARouter.getInstance().build("/model_room/RoomSettingActivity")
                                .withString("roomId", info.roomId.orEmpty())
                                .withBoolean("isOwner", info.isOwner)
                                .withString("selectType", "GAME")
                                .navigation()
                        }
                    }

                    else -> {}
                }
                // Reached by every branch that did not return, including the else case and gated
                // branches whose checks failed.
                fragment.dismissAllowingStateLoss()
            }

            else -> {
                fragment as MicBaseRigDialog
                // The callback is optional, and the rig dialog closes whether or not one is set.
                fragment.onRigSelected?.invoke(position)
                fragment.dismissAllowingStateLoss()
            }
        }

    }
}
