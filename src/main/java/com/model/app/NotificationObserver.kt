/*
 * Handles one kind of SDK event per instance, chosen by type and applied to data whose class must
 * match that type. Type 0 receives a custom notification. Its content is published as a parsed
 * custom message, and when it is a payload of type user, system or web, a tap target is built and
 * a system notification is shown. Type 1 and every other type receive status events for sent
 * invite messages. They mark an invite failed when its callback status code is not 200, and stop
 * observing once as many events have arrived as the session has ids.
 */
package com.model.app

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import app.chat.room.GameRoomChat
import app.chat.room.RoomImSession
import com.base.common.base.app.BaseApp
import com.base.common.utils.custommessage.NimCustomMessageHelper
import com.base.common.view.web.MyWebActivity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cheers.samer.R
import com.model.chat.ui.attachments.InviteEnterRoomAttachment
import com.model.chat.ui.attachments.InviteGameAttachment
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.Serializable
import com.alibaba.android.arouter.core.LogisticsCenter as NavigationHelper
import payload.CallbackStatus
import payload.NotificationPayload
import router.Router

/**
 * The casts in onEvent throw ClassCastException if data or the event does not match the type:
 * MainApplication for 0, GameRoomChat for 1, RoomImSession otherwise.
 */
class NotificationObserver(data: Any, type: Int) : Observer<Any>, Serializable {
    private val data: Any
    private val type: Int

    init {
        this.data = data
        this.type = type
    }

    override fun onEvent(msg: Any?) {
        when (type) {
            PUSH_GAME -> {
                val customNotification = msg as CustomNotification
                val application = data as MainApplication

                NimCustomMessageHelper.parseCustomMessage(customNotification.getContent())
                // Only content that parses to a custom message is pushed to subscribers of
                // messageSubject; null content or a failed parse publishes nothing.
                customNotification.getContent()?.let { content ->
                    NimCustomMessageHelper.parseCustomMessage(content)?.let {
                        NimCustomMessageHelper.messageSubject.subject.onNext(it)
                    }
                }

                // Gson failures leave custom null, so malformed content still reaches subscribers
                // above but shows no notification.
                var custom: NotificationPayload? = null
                try {
                    custom = GsonUtils.fromJson(
                        customNotification.getContent(),
                        NotificationPayload::class.java
                    )
                } catch (exception: Exception) {
                    // content that is not a payload is ignored
                }
                val pushType = if ((custom != null)) custom.type else null

                if (pushType != null) {
                    val pendingIntent: PendingIntent?
                    var processIntent: Intent? = null
                    when (pushType) {
                        "user" -> {
                            val intent = Router.getInstance().build("/model_main/UserInfoActivity")
                            // Completion fills in the route's destination class, which the plain
                            // Intent below needs.
                            NavigationHelper.completion(intent)

                            // Returns without any notification when the payload has no data or no
                            // userId; the web branch does the same for data or url.
                            val userNotificationData = custom!!.data ?: return
                            val userIdKey = userNotificationData.userId ?: return

                            processIntent = Intent(application, intent.destination)
                                    .putExtra("userId", userIdKey)
                        }
                        "system" -> {

                            val intent = Router.getInstance().build("/model_chat/SystemNotificationActivity")
                            NavigationHelper.completion(intent)

                            processIntent = Intent(application, intent.destination)
                        }
                        "web" -> {
                            val webData = custom!!.data ?: return
                            val urlKey = webData.url ?: return

                            processIntent = Intent(application, MyWebActivity::class.java)
                                    .putExtra("key_url", urlKey)
                        }
                        else -> return
                    }
                    val notificationManager =
                        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // From Android 12 a PendingIntent must state its mutability, hence the extra
                    // FLAG_MUTABLE there. Request code 1 is fixed, so with FLAG_UPDATE_CURRENT a
                    // new push overwrites the extras of the pending intent already shown.
                    pendingIntent =
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.getActivity(
                            application,
                            1,
                            processIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        else PendingIntent.getActivity(
                            application,
                            1,
                            processIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                        )
                    //填入通知栏点击相应的模块
                    val builder: Notification
                    // Before Android 8 there are no channels, so the platform builder with a
                    // priority is used. From 8 on, the compat builder posts to channel id
                    // "high_system".
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        val notificationBuilder = Notification.Builder(application)
                        notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
                        builder =
                            notificationBuilder.setContentTitle(BaseApp.getContext()
                                .getString(R.string.text_from_amar))
                                .setContentText(customNotification.getApnsText())
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setSmallIcon(R.mipmap.ic_notification_small_logo)
                                .setWhen(System.currentTimeMillis())
                                .build()
                    } else {
                        val notificationBuilderSDK = NotificationCompat.Builder(application, "high_system")
                        notificationBuilderSDK.setPriority(Notification.PRIORITY_HIGH)
                        notificationBuilderSDK.setSmallIcon(R.mipmap.ic_notification_small_logo)
                        notificationBuilderSDK.setAutoCancel(true)
                        notificationBuilderSDK.setContentTitle(
                            BaseApp.getContext()
                                .getString(R.string.text_from_amar))

                        notificationBuilderSDK.setContentIntent(pendingIntent)
                        notificationBuilderSDK.setContentText(
                            customNotification.getApnsText())
                        builder = notificationBuilderSDK.build()
                    }
                    // The id is fixed, so each new push replaces the notification still shown
                    // rather than adding another.
                    notificationManager.notify(12234, builder)
                }
            }
            // A status event for a sent game invite: a callback extension such as {"code":403}
            // marks the message failed in the local store and in the recent-contact list, while
            // code 200 leaves it unchanged.
            INVITE_GAME -> {
                val invite2 = msg as IMMessage
                val gameRoomChat = data as GameRoomChat
                val msgService2 = gameRoomChat.msgService
                val callbackExtension2 = invite2.getCallbackExtension()
                if (callbackExtension2 != null && callbackExtension2.length != 0) {
                    try {
                        val callbackStatus: CallbackStatus =
                            GsonUtils.fromJson(
                                invite2.getCallbackExtension(),
                                CallbackStatus::class.java
                            )
                        if (callbackStatus.code != 200) {
                            if (invite2.getAttachment() is InviteGameAttachment) {
                                invite2.setStatus(MsgStatusEnum.fail)
                                msgService2.updateIMMessageStatus(invite2)
                                msgService2.updateRecentByMessage(invite2, true)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }
                }
                // The prefix increment already stores the new value, and assigning it again
                // changes nothing, so each event adds exactly 1.
                gameRoomChat.unreadCount = ++gameRoomChat.unreadCount

                // Observation stops after one event per id: with 3 ids, the third event passes
                // false to unregister the observer.
                if (gameRoomChat.unreadCount == gameRoomChat.imIds.size) {
                    gameRoomChat.msgServiceObserve.observeMsgStatus(gameRoomChat.observer, false)
                }
            }
            else -> {
                val invite = msg as IMMessage
                val chat = data as RoomImSession
                val msgService = chat.msgService
                val callbackExtension = invite.getCallbackExtension()
                if (callbackExtension != null && callbackExtension.length != 0) {
                    try {
                        val callbackStatus: CallbackStatus =
                            GsonUtils.fromJson(
                                invite.getCallbackExtension(),
                                CallbackStatus::class.java
                            )
                        if (callbackStatus.code != 200) {
                            if (invite.getAttachment() is InviteEnterRoomAttachment) {
                                invite.setStatus(MsgStatusEnum.fail)
                                msgService.updateIMMessageStatus(invite)
                                msgService.updateRecentByMessage(invite, true)
                            }
                        }
                    } catch (e: Exception) {
                        LogUtils.e(e.message)
                    }
                }
                chat.unreadCount = ++chat.unreadCount

                if (chat.unreadCount == chat.imIds.size) {
                    chat.msgServiceObserve.observeMsgStatus(chat.observer, false)
                }
            }
        }
    }

    /**
     * The constants are private, so callers pass raw ints; any value other than 0 or 1 selects the
     * room-invite branch.
     */
    companion object {
        private const val PUSH_GAME: Int = 0
        private const val INVITE_GAME: Int = 1
    }
}
