/*
 * Handles taps in the user info card's lists, and the kind field chooses which list. Kind 0 opens
 * the medals dialog, kind 1 reads the room operation list, and any other kind reads the personal
 * operation list. Every branch runs inside dialog.run, so bare names such as userInfoViewModel,
 * childFragmentManager and dismissAllowingStateLoss belong to the card dialog. Most actions close
 * the card afterwards, but follow and unfollow leave it open, and at and gift return early when
 * the card shows the cached current user.
 */
package com.model.room.ui.dialog.voiceroom

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.base.common.base.base.navigateForResult
import com.base.common.utils.showDialog
import com.base.network.bean.UserInfoBean
import com.model.room.services.RoomRtcModel
import com.model.room.ui.dialog.RoomChatInputDialog
import com.model.room.ui.dialog.giftDialog.RoomGiftDialog

// kind selects which list of the user card this listener handles
class RoomUserInfoCardItemClickListener(dialog: RoomUserInfoCardDialog, kind: Int) : OnItemClickListener {
    val dialog: RoomUserInfoCardDialog = dialog
    val kind: Int = kind

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            // The tapped position is ignored here: the medals dialog opens only when a user id is
            // known and the loaded user info has at least one medal. It is shown on
            // childFragmentManager, so it is nested in the card.
            0 -> {
                dialog.run {
                    val userId = userInfoViewModel.userId.value
                    if (userId != null) {
                        val voiceRoomItemBean = userInfoViewModel.userInfo.value
                        if (voiceRoomItemBean != null && !voiceRoomItemBean.medals.isNullOrEmpty()) {
                            (navigateForResult("/model_room/RoomMedalDialog", "userId", userId, "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment).show(childFragmentManager, "VoiceRoomMedalsDialog")
                        }
                    }
                }
            }
            1 -> {
                dialog.run {
                    // This local kind shadows the field and is the tapped item's type value, which
                    // must be a UserRoomOperateListBean. A value outside 1 to 5 does nothing and
                    // leaves the card open.
                    val kind = (userOperateRoomListAdapter.data[position] as RoomUserInfoCardDialog.UserRoomOperateListBean).getTypeEnum().value
                    if (kind == 1) { // 下麦
                        // Taking yourself off the mic goes through the RTC service, and a null
                        // binder or service skips the call but still dismisses. Another user is
                        // moved off through the view model.
                        if (userInfoViewModel.userId.value == UserInfoBean.getUserInfoCache()?.id) {
                            userInfoViewModel.binder?.getService(RoomRtcModel::class.java)?.downMic()
                        } else {
                            userInfoViewModel.makeUserDownMic()
                        }
                        dismissAllowingStateLoss()
                    } else if (kind == 2) { // 禁言位置
                        // If micInfo is null, toString() on the null position yields the text
                        // "null", and that text is what gets passed.
                        userInfoViewModel.setMicCloseVoice(micInfo?.micSeatPosition.toString())
                        dismissAllowingStateLoss()
                    } else if (kind == 3) { // 允许说话
                        userInfoViewModel.setMicOpenVoice(micInfo?.micSeatPosition.toString())
                        dismissAllowingStateLoss()
                    } else if (kind == 4) { // 清除擂台魅力
                        userInfoViewModel.clearUserVoiceRoomCharm()
                        dismissAllowingStateLoss()
                    } else if (kind == 5) { // 踢出房间
                        userInfoViewModel.kickUserOutRoom()
                        dismissAllowingStateLoss()
                    }
                }
            }
            else -> {
                dialog.run {
                    // Here the item must be a UserOperateListBean, and a type value outside 1 to 5
                    // does nothing.
                    val kind = (userOperateListAdapter.data[position] as RoomUserInfoCardDialog.UserOperateListBean).getTypeEnum().value
                    if (kind == 1) { // 关注
                        // Follow and unfollow both call the same follow request, so which of the
                        // two items was tapped does not change the call.
                        userInfoViewModel.likeUser()
                    } else if (kind == 2) { // 取消关注
                        userInfoViewModel.likeUser()
                    } else if (kind == 3) { // at
                        // When the card shows the current user, this returns without opening input
                        // or dismissing, and the cached id is turned into a string before the
                        // compare.
                        if (userInfoViewModel.userId.value == UserInfoBean.getUserInfoCache()?.id.toString()) return
                        // With no nickname loaded nothing opens and the card stays. A nickname Kai
                        // prefills the input with "@Kai".
                        userInfoViewModel.userInfo.value?.nickname?.let {
                            val dialog = RoomChatInputDialog(String.format("@%s", it), true)
                            dialog.show(parentFragmentManager, "RoomChatInputDialog")
                            // The input is shown on the parent manager before the card closes, so
                            // it stays up after the card is gone.
                            dismissAllowingStateLoss()
                        }
                    } else if (kind == 4) { // 私聊
                        // The chat account is "samer" followed by the user id, so id 42 gives
                        // "samer42" and a null id gives "samernull".
                        val fragment =
                            navigateForResult("/model_chat/RoomChatDialog", "chat_account", String.format("%s%s", "samer", userInfoViewModel.userId.value), "null cannot be cast to non-null type androidx.fragment.app.DialogFragment") as DialogFragment
                        fragment.showDialog(parentFragmentManager, "bottomSheetChatP2p")
                        dismissAllowingStateLoss()
                    } else if (kind == 5) { // 礼物
                        if (userInfoViewModel.userId.value == UserInfoBean.getUserInfoCache()?.id.toString()) return
                        val findFragmentByTag: Fragment? = parentFragmentManager.findFragmentByTag(
                            "RoomGiftDialog"
                        )
                        // A new gift dialog is created only when no RoomGiftDialog is attached to
                        // the parent manager. If one is already added, the card is neither changed
                        // nor dismissed.
                        if (findFragmentByTag == null || !findFragmentByTag.isAdded) {
                            // 显示
                            val giftDialog = RoomGiftDialog(
                                userInfoViewModel.userId.value
                            )
                            val shownGiftDialog: Fragment? = parentFragmentManager.findFragmentByTag("RoomGiftDialog")
                            if (shownGiftDialog == null || !shownGiftDialog.isAdded) {
                                giftDialog.show(parentFragmentManager, "RoomGiftDialog")
                            }
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }
}
