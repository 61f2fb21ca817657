/*
 * Shows an in-app banner for incoming one-to-one messages, but only on a fixed set of pages.
 * onMessages picks the message, checks that the current activity's class is one of the pages
 * resolved from pageRoutes, then creates the banner once per page and caches it in pageMap. It
 * fills in the sender's name, a message brief and the avatar, and schedules a hide on the shared
 * main-looper handler using the binding as the token. A per-page lifecycle observer drops the
 * cache entry and that page's pending hide on destroy. The code edits views directly, so it has to
 * run on the main thread.
 */
package com.model.chat.ui.dialog

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.chat.room.MessageBriefs
import chatbinding.NotifyViewBinding
import com.alibaba.android.arouter.core.LogisticsCenter as RouteHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.base.common.event.AppMessageFilter
import com.base.common.ui.adapter.giftDialog.ActionClickListener
import com.base.common.utils.ActivityStack
import com.base.common.utils.dp
import com.base.common.utils.ImageViewUtils
import com.base.network.utils.NetworkConstants
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService

object MsgNotifyView {

    /** The IM observer of received messages the application registers. */
    val notifyEvent = AppMessageFilter(3)

    /**
     * Keeping the Lazy itself public allows isInitialized checks without creating the handler.
     */
    val handlerLazy = lazy {
        Handler(Looper.getMainLooper())
    }
    val handler by handlerLazy
    /**
     * Routes, not classes, are listed here; canShowPages turns them into classes on first use.
     */
    private val pageRoutes = arrayOf(
        "/model_login/MainActivity",
        "/model_main/UserInfoActivity",
        "/model_me/EditUserInfoActivity",
        "/model_me/FriendListActivity",
        "/model_me/BlacklistActivity",
        "/model_me/VisitorListActivity",
        "/model_me/SetActivity",
        "/model_me/AccountSafeActivity",
        "/model_me/PrivacyActivity",
        "/model_me/LanguageSetActivity",
        "/model_me/SystemMessageSetActivity",
    )
    /**
     * Each route is completed through ARouter to fill in its destination class, so ARouter must be
     * initialised before the first call to onMessages.
     */
    private val canShowPages: Set<Class<*>> by lazy {
        val arouter = ARouter.getInstance()
        pageRoutes.map {
            arouter.build(it).apply {
                RouteHelper.completion(this)
            }.destination
        }.toSet()
    }
    /** Each page's notification view, added to the page the first time it shows one. */
    private val pageMap = linkedMapOf<String, Any>()

    /**
     * Shows the newest private message received from another user on top of the current page, if
     * the page is one of canShowPages, for three seconds. A tap opens the chat with the sender.
     */
    fun onMessages(messages: List<IMMessage>) {
        // lastOrNull takes the last matching entry in list order, so a batch holding only outgoing
        // or non-P2P messages shows nothing.
        val message = messages.lastOrNull {
            it.sessionType == SessionTypeEnum.P2P && it.direct == MsgDirectionEnum.In
        } ?: return
        val page = ActivityStack.current() ?: return
        // Membership is an exact class match, so a subclass of a listed page does not qualify.
        if (page.javaClass !in canShowPages || page.isFinishing) return
        // The map stores Any, hence the cast below; later messages on the same page reuse the
        // cached banner instead of adding another view.
        val binding = pageMap.getOrPut(page.toString()) {
            val content = page.findViewById<FrameLayout>(android.R.id.content)
            NotifyViewBinding.inflate(page.layoutInflater, content, false).also {
                // Full width, wrapped height and top gravity pin the banner to the top of the
                // content frame; being added last, it is drawn above the page's own views.
                content.addView(it.root, FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP
                ))
                // On destroy the page's entry and its own pending hide go; other pages' hides stay.
                (page as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        pageMap.remove(page.toString())
                        // it is the binding, the same token used for postAtTime below, so only
                        // this page's hide is removed.
                        handler.removeCallbacksAndMessages(it)
                    }
                })
            }
        } as NotifyViewBinding
        val account = message.fromAccount
        val userInfo = NIMClient.getService(UserService::class.java).getUserInfo(account)
        // Falls back to the raw account when no user info or no name is available.
        binding.nameText.text = NetworkConstants.formatName(userInfo?.name ?: account)
        binding.contentText.text = MessageBriefs.briefOfMessage(message)
        ImageViewUtils.loadAvatarByAccount(binding.avatar, account, dp(40), dp(40))
        binding.root.setOnClickListener(ActionClickListener(8, binding, message))
        binding.root.visibility = View.VISIBLE
        // Cancelling the earlier hide restarts the window, e.g. messages at 0 s and 2 s hide the
        // banner at 5 s, not 3 s.
        handler.removeCallbacksAndMessages(binding)
        // uptimeMillis does not advance in deep sleep, so the 3000 ms delay pauses while the
        // device sleeps.
        handler.postAtTime({ binding.root.visibility = View.GONE }, binding, SystemClock.uptimeMillis() + 3000L)
    }
}
