/*
 * One listener class serves several chat buttons. The action is picked by the clickType that comes
 * with the ChatActivity at construction. Types 0 and 1 only show fixed toasts. Type 2 sends the
 * typed text through the view model's engine. Type 3 opens an emoji popup. Type 4 opens a picture
 * picker, and any other value requests a permission group. Both of those run only after the same
 * three restriction checks used by the send-mode toggle.
 */
package com.model.chat.ui.activity

import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.camera.core.PermissionScrollCallback
import valretec.ChatBinding
import com.base.common.utils.AppUtils
import com.base.common.utils.pictureSelector.PictureLauncher.launch
import com.base.network.utils.ToastUtils
import com.cheers.samer.R
import permissiongroups.PermissionGroup
import permissions.PermissionRequest

class ChatClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                ToastUtils.show(target.getString(R.string.voiceroom_text_banned_send_msg))
                return
            }

            1 -> {
                ToastUtils.show(target.getString(R.string.voiceroom_text_blocked_other_cannot_send_msg))
                return
            }

            2 -> {
                val msg = target.binding.edtInputText.text.toString()
                // Only empty text is skipped, and the field is left as it is; text made only of
                // spaces has a length above zero and is still sent.
                if (msg.length > 0) {
                    target.viewModel.engine.sendTextMessage(msg)
                    // The field is cleared only after the send call returns.
                    target.binding.edtInputText.setText("")
                    return
                }
                return
            }

            3 -> {
                // When canSendMessage is false the click does nothing here, with no toast.
                if (target.canSendMessage()) {
                    val emojis = listOf<String?>(
                        "\uD83D\uDE00",
                        "\uD83D\uDE02",
                        "\uD83D\uDE0D",
                        "❤\uFE0F",
                        "\uD83D\uDC4D",
                        "\uD83D\uDE4F",
                        "\uD83C\uDF89",
                        "\uD83D\uDE0A"
                    )
                    val popupMenu = PopupMenu(target, view)
                    val iterator2 = emojis.iterator()
                    while (iterator2.hasNext()) {
                        // Each emoji string becomes the title of one menu item, and the chosen
                        // item is handled by EmojiMenuListener.
                        popupMenu.menu.add(iterator2.next())
                    }
                    popupMenu.setOnMenuItemClickListener(EmojiMenuListener(target))
                    popupMenu.show()
                    return
                }
                return
            }

            4 -> {
                // The first condition that matches shows its toast and returns, so the picker
                // opens only when all three pass.
                if (target.viewModel.isChatEnabled()) {
                    ToastUtils.show(target.viewModel.chatAccount())
                    return
                } else if (target.viewModel.engine.restrictionState.isBlockOther) {
                    ToastUtils.show(
                        target.getString(R.string.chat_rules_txt_blacklist_hint)
                    )
                    return
                } else if (target.viewModel.engine.restrictionState.isOnlyFollowingMessage) {
                    ToastUtils.show(
                        target.getString(R.string.chat_private_msg_send_limit_unfollowed)
                    )
                    return
                } else {
                    // The picked pictures come back through ChatActivityFirstImageCallback
                    // bound to this activity.
                    launch(
                        this.target, 9, false, 2, null,
                        false, 0.0f, 0.0f, null, null, ChatActivityFirstImageCallback(this.target)
                    )
                    return
                }
            }

            else -> {
                if (target.viewModel.isChatEnabled()) {
                    ToastUtils.show(target.viewModel.chatAccount())
                    return
                } else if (target.viewModel.engine.restrictionState.isBlockOther) {
                    ToastUtils.show(
                        target.getString(R.string.chat_rules_txt_blacklist_hint)
                    )
                    return
                } else if (target.viewModel.engine.restrictionState.isOnlyFollowingMessage) {
                    ToastUtils.show(
                        target.getString(R.string.chat_private_msg_send_limit_unfollowed)
                    )
                    return
                } else {
                    // The request asks for PermissionGroup type 4, and the callback gets the same
                    // type 4 along with the action to run once it is granted.
                    val permissionGrantedAction = ChatActivity.PermissionGrantedAction(this.target)
                    AppUtils.setupAdapters(
                        PermissionRequest(this.target).request(
                            listOf(PermissionGroup.ofType(4))
                        ), PermissionScrollCallback(4, this.target, permissionGrantedAction)
                    )
                    return
                }
            }
        }
    }

    val target: ChatActivity

    /**
     * Values 0 to 4 have their own branches; any other value reaches the permission branch.
     */
    val clickType: Int

    /**
     * The parameter named openShareDialog holds the activity, and the one named target holds the
     * click type.
     */
    constructor(openShareDialog: ChatActivity, target: Int) {
        clickType = target
        this.target = openShareDialog
    }
}
