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
            is ChatEvent.SetInputText -> {
                // Blank text is ignored so the current input is kept.
                if (event.text.isNotBlank()) {
                    activity.binding.sendText.setText(event.text)
                }
            }

            is ChatEvent.AppendMessages -> {
                val messages = event.messages
                // The empty state is hidden only when this append takes the list from empty to
                // non-empty.
                if (activity.messageAdapter.messages.isEmpty()) {
                    activity.messageAdapter.addMessages(messages)
                    if (activity.messageAdapter.messages.isNotEmpty()) {
                        activity.showEmptyState(false)
                    }
                } else {
                    activity.messageAdapter.addMessages(messages)
                }
            }

            is ChatEvent.ReplaceMessages -> {
                activity.messageAdapter.replaceMessages(event.messages)
                activity.showEmptyState(true)
            }

            is ChatEvent.FinishRefresh -> {
                activity.binding.refreshLayout.finishRefresh(event.success)
            }

            is ChatEvent.UpdateMessages -> {
                activity.messageAdapter.updateMessages(event.messages)
            }

            is ChatEvent.ResendMessage -> {
                // A message found past the head is moved to the end, one not found (-1) is
                // appended, and the head message stays in place.
                val index = activity.messageAdapter.messages.indexOf(event.message)
                if (index > 0) {
                    activity.messageAdapter.removeMessage(event.message)
                }
                if (index != 0) {
                    activity.messageAdapter.addMessages(listOf(event.message))
                }
            }

            is ChatEvent.ShowGiftEffects -> {
                // Gift effects play only while the activity is resumed, and events arriving at
                // other times are dropped.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    val gift = event.message.message.data
                        ?.gift ?: return
                    // weekStartUsername is used as the animation URL, and a null value stops
                    // playback.
                    val svgaUrl = gift.weekStartUsername
                    val count = gift.count
                    // Unknown or missing types fall back to NONE
                    val chatType = if (count != null) {
                        // count selects the animation type by ChatAnimTypeEnum.value; for example,
                        // a count with no matching value gives NONE.
                        ChatAnimTypeEnum.values().firstOrNull { it.value == count }
                            ?: ChatAnimTypeEnum.NONE
                    } else {
                        ChatAnimTypeEnum.NONE
                    }
                    if (svgaUrl == null) return
                    // A NONE type plays only when sagnbrlamer accepts the URL.
                    if (chatType == ChatAnimTypeEnum.NONE &&
                        !SVGAImageView.safrclvymer_2.sagnbrlamer(svgaUrl)
                    ) {
                        return
                    }
                    activity.binding.giftPlayView.play(
                        PlayResource(svgaUrl, chatType)
                    )
                }
            }

            is ChatEvent.RefreshMessage -> {
                activity.messageAdapter.refreshMessage(event.message)
            }

            is ChatEvent.ShowGiftUnlock -> {
                ChatGiftUnlockDialog.show(event.gift, event.count, activity.supportFragmentManager)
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
                activity.binding.inputEdit.setHint(
                    when (event.hint) {
                        // The default input hint is swapped for its full variant, and any other
                        // hint is used as given.
                        R.string.text_chat_input_hint -> R.string.text_chat_full_input_hint
                        else -> event.hint
                    }
                )
            }

            is ChatEvent.SetLayoutMode -> {
                val visible = event.visible
                // Bottom bar and toolbar are exclusive, so the unused one is always GONE; a click
                // listener is attached only when the chosen bar is visible, with id 0 for bottom
                // and 1 for toolbar.
                if (event.bottom) {
                    activity.binding.bottomBar.visibility =
                        if (visible) View.VISIBLE else View.GONE
                    activity.binding.toolbarView.visibility = View.GONE
                    if (visible) {
                        activity.binding.bottomBar.setOnClickListener(ChatActivityClickListener(activity, 0))
                    }
                } else {
                    activity.binding.toolbarView.visibility =
                        if (visible) View.VISIBLE else View.GONE
                    activity.binding.bottomBar.visibility = View.GONE
                    if (visible) {
                        activity.binding.toolbarView.setOnClickListener(ChatActivityClickListener(activity, 1))
                    }
                }
            }

            is ChatEvent.ShowUserInfo -> {
                val user = event.user ?: return
                val name = user.getUserInfo()?.nickname ?: return
                // The nickname fills the input only when it is empty, so typed text is never
                // overwritten.
                if (activity.binding.sendText.text.isNullOrBlank() && name.isNotBlank()) {
                    activity.binding.sendText.setText(name)
                }
            }
        }
    }

}
