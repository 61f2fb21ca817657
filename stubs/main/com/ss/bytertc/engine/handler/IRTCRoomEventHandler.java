package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.type.NetworkQualityStats;
import com.ss.bytertc.engine.type.UserVisibilityChangeError;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: what a room reports; every method does nothing unless overridden.
 */
public abstract class IRTCRoomEventHandler {
    public void onRoomStateChanged(String roomId, String uid, int state, String extraInfo) {
    }

    public void onNetworkQuality(NetworkQualityStats localQuality, NetworkQualityStats[] remoteQualities) {
    }

    public void onTokenWillExpire() {
    }

    public void onUserPublishStreamAudio(String streamId, String uid, boolean isPublish) {
    }

    public void onUserVisibilityChanged(boolean currentUserVisibility, UserVisibilityChangeError errorCode) {
    }
}
