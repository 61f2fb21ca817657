/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.NotificationFoldStyle;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

/** Posts the status-bar notification for an incoming message; tapping it opens the configured entrance. */
final class StatusBarNotifier {
    static final String EXTRA_NOTIFY_CONTENT = "com.netease.nim.EXTRA.NOTIFY_CONTENT";
    private static final String CHANNEL = "nim_message";

    private StatusBarNotifier() {
    }

    static void notifyIncoming(IMMessage message) {
        Context context = SdkState.context;
        StatusBarNotificationConfig config = SdkState.options.statusBarNotificationConfig;
        if (context == null || config == null || config.notificationEntrance == null || !SdkState.notificationOn) {
            return;
        }
        NimStrings strings = SdkState.strings;
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        ArrayList<IMMessage> messages = new ArrayList<>();
        messages.add(message);
        Intent intent = new Intent(context, config.notificationEntrance)
                .putExtra(EXTRA_NOTIFY_CONTENT, messages)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = config.notificationFoldStyle == NotificationFoldStyle.CONTACT ? message.getSessionId().hashCode() : 0;
        PendingIntent pending = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL, strings.status_bar_ticker_text, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(config.notificationSmallIconId)
                .setContentTitle(message.getFromAccount())
                .setContentText(describe(message, strings))
                .setTicker(strings.status_bar_ticker_text)
                .setContentIntent(pending)
                .setAutoCancel(true);
        manager.notify(CHANNEL, id, builder.build());
    }

    private static String describe(IMMessage message, NimStrings strings) {
        switch (message.getMsgType()) {
            case text:
                return message.getContent();
            case image:
                return strings.status_bar_image_message;
            case audio:
                return strings.status_bar_audio_message;
            case video:
                return strings.status_bar_video_message;
            case file:
                return strings.status_bar_file_message;
            case location:
                return strings.status_bar_location_message;
            case notification:
                return strings.status_bar_notification_message;
            case custom:
                return strings.status_bar_custom_message;
            default:
                return strings.status_bar_unsupported_message;
        }
    }
}
