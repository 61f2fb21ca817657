/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.mixpush.MixPushConfig;

/** Options given to NIMClient.init. */
public class SDKOptions {
    public String appKey;
    /** Null: no status-bar notifications for incoming messages. */
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public boolean preloadAttach;
    public boolean sessionReadAck;
    public boolean useXLog;
    public boolean notifyStickTopSession;
    public boolean asyncInitSDK;
    public boolean disableAwake;
    public MixPushConfig mixPushConfig;
    public ServerAddresses serverConfig;
}
