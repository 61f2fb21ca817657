package com.model.chat.ui.activity

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import com.base.common.base.base.NavigationHelper
import com.base.common.widget.playresource.ChatAnimTypeEnum
import com.base.common.widget.playresource.ChatPlayResourceData as PlayResource
import com.base.network.bean.UserInfoBean
import com.cheers.samer.R
import com.model.chat.ui.dialog.ChatGiftUnlockDialog
import com.model.chat.ui.viewmodel.ChatEvent
import com.opensource.svgaplayer.SVGAImageView

internal class ChatActivityObserveChatEventsAction(
    private val activity: ChatActivity
) : (ChatEvent) -> Unit {

    override fun invoke(event: ChatEvent) {
        when (event) {
            ChatEvent.ShowKeyboard, is ChatEvent.ShowUserName -> Unit

            is ChatEvent.AddMessageAtLast -> {
                // New messages go to the end, and the list follows them.
                activity.adapter.appendMessages(event.messages)
                activity.scrollToPosition(true)
            }

            is ChatEvent.AddMessagesAtForward -> {
                // An earlier page goes above the rows already shown; the first page scrolls to the end.
                val first = activity.adapter.items.isEmpty()
                activity.adapter.prependMessages(event.messages)
                if (first) {
                    activity.scrollToPosition(false)
                }
            }

            is ChatEvent.FinishRefresh -> {
                activity.binding.refreshLayout.finishRefresh()
                activity.binding.refreshLayout.setEnableRefresh(event.hasMoreData)
            }

            is ChatEvent.UpdateMessageStatus -> {
                activity.adapter.updateMessage(event.message)
            }

            is ChatEvent.AddUserInfoMessage -> {
                // A card found past the head is moved to the head, one not found (-1) is
                // added there, and a card already at the head stays in place.
                val index = activity.adapter.items.indexOf(event.message)
                if (index > 0) {
                    activity.adapter.removeMessage(event.message)
                }
                if (index != 0) {
                    activity.adapter.prependMessages(listOf(event.message))
                }
            }

            is ChatEvent.ShowGiftEffects -> {
                // Gift effects play only while the activity is resumed, and events arriving at
                // other times are dropped.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val gift = event.attachment.data.value
                        ?.gift ?: return
                    // animateResource is the animation URL, and a null value stops playback.
                    val svgaUrl = gift.animateResource
                    val count = gift.animateType
                    // Unknown or missing types fall back to NONE
                    val chatType = if (count != null) {
                        // animateType selects the animation type by ChatAnimTypeEnum.value; a
                        // value with no match gives NONE.
                        ChatAnimTypeEnum.values().firstOrNull { it.code == count }
                            ?: ChatAnimTypeEnum.NONE
                    } else {
                        ChatAnimTypeEnum.NONE
                    }
                    if (svgaUrl == null) return
                    // A NONE type plays only when isPagUrl accepts the URL.
                    if (chatType == ChatAnimTypeEnum.NONE &&
                        !SVGAImageView.isPagUrl(svgaUrl)
                    ) {
                        return
                    }
                    activity.binding.svgaImg.play(
                        PlayResource(svgaUrl, chatType)
                    )
                }
            }

            is ChatEvent.OnMessageReceipt -> {
                activity.adapter.notifyStatusChanged(event.time)
            }

            is ChatEvent.ShowGiftUnlock -> {
                ChatGiftUnlockDialog.show(event.userId, event.gifts, activity.supportFragmentManager)
            }

            ChatEvent.ShowChargeDialog -> {
                val userInfoBean = UserInfoBean.UserInfoCache.getUserInfoCache()
                // Users whose cached info has hasFirstCharge get FirstChargeDialog, shown
                // synchronously with showNow, while all others, including a null cache, get
                // StartChargeDialog.
                if (userInfoBean?.hasFirstCharge() == true) {
                    if (NavigationHelper.getFragmentByTag(
                            activity.supportFragmentManager,
                            "supportFragmentManager",
                            DialogFragment::class.java
                        )?.isAdded != true
                    ) {
                        (NavigationHelper.navigateForObject(
                            "/model_base_common/FirstChargeDialog",
                            "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                        ) as DialogFragment).showNow(
                            activity.supportFragmentManager,
                            DialogFragment::class.java.name
                        )
                    }
                } else {
                    if (NavigationHelper.getFragmentByTag(
                            activity.supportFragmentManager,
                            "supportFragmentManager",
                            DialogFragment::class.java
                        )?.isAdded != true
                    ) {
                        (NavigationHelper.navigateForResult(
                            "/model_base_common/StartChargeDialog",
                            "tips",
                            null,
                            "null cannot be cast to non-null type androidx.fragment.app.DialogFragment"
                        ) as DialogFragment)
                            .show(
                                activity.supportFragmentManager,
                                DialogFragment::class.java.name
                            )
                    }
                }
            }

            is ChatEvent.SetInputHint -> {
                activity.binding.edtInputText.setHint(
                    when (event.resId) {
                        // The default input hint is swapped for its full variant, and any other
                        // hint is used as given.
                        R.string.text_chat_input_hint -> R.string.text_chat_full_input_hint
                        else -> event.resId
                    }
                )
            }

            is ChatEvent.ShowBlockMask -> {
                val visible = event.visible
                // The two masks are exclusive, so the unused one is always GONE; a click
                // listener is attached only when the chosen mask is visible, with id 0 for being
                // blocked and 1 for having blocked the other user.
                if (event.blockedByOther) {
                    activity.binding.vBottom.visibility =
                        if (visible) View.VISIBLE else View.GONE
                    activity.binding.vLeft.visibility = View.GONE
                    if (visible) {
                        activity.binding.vBottom.setOnClickListener(ChatClickListener(activity, 0))
                    }
                } else {
                    activity.binding.vLeft.visibility =
                        if (visible) View.VISIBLE else View.GONE
                    activity.binding.vBottom.visibility = View.GONE
                    if (visible) {
                        activity.binding.vLeft.setOnClickListener(ChatClickListener(activity, 1))
                    }
                }
            }

            is ChatEvent.ShowUserInfo -> {
                val user = event.user ?: return
                val name = user.user.nickname ?: return
                // The nickname fills the title only when it is empty, so the IM name is never
                // overwritten.
                if (activity.binding.tvUserNickname.text.isNullOrBlank() && name.isNotBlank()) {
                    activity.binding.tvUserNickname.setText(name)
                }
            }
        }
    }

}
