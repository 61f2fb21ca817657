/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

/** How incoming-message notifications are folded: ALL into one, CONTACT one per session. */
public enum NotificationFoldStyle {
    ALL, CONTACT
}
