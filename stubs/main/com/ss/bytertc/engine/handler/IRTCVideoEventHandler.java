package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.utils.LogUtil;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: what the engine reports; every method does nothing unless overridden.
 */
public abstract class IRTCVideoEventHandler {
    public void onLoginResult(String uid, int errorCode, int elapsed) {
    }

    public void onLogout(int reason) {
    }

    public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) {
    }

    public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
    }

    public void onLoggerMessage(LogUtil.LogLevel level, String msg, Throwable throwable) {
    }
}
