/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

import android.app.Activity;

/** Where a tapped notification leads, and how it looks. */
public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public boolean showBadge;
    public NotificationFoldStyle notificationFoldStyle = NotificationFoldStyle.ALL;
}
