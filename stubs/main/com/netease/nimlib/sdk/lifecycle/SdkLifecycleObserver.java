/* Stand-in for the NetEase IM SDK (not served), written from the app's calls. */
package com.netease.nimlib.sdk.lifecycle;

import com.netease.nimlib.sdk.Observer;

public interface SdkLifecycleObserver {
    /** The observer hears true once NIMClient.init has finished (at once if it already has). */
    void observeMainProcessInitCompleteResult(Observer<? super Boolean> observer, boolean register);
}
