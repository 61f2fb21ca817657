/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.mixpush;

/** Third-party push settings; kept only, there is no push service here. */
public class MixPushConfig {
    public boolean autoSelectPushType;
    public String fcmCertificateName;
}
