package com.ss.bytertc.engine;

import android.os.Handler;
import android.os.Looper;

import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a voice room with nobody else in it. Joining succeeds (state 0 is told to
 * the handler on the main thread); publishing and subscribing are accepted; no remote stream ever
 * arrives.
 */
public class RTCRoom {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String roomId;
    private IRTCRoomEventHandler handler;
    private boolean joined;

    RTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public void setRTCRoomEventHandler(IRTCRoomEventHandler handler) {
        this.handler = handler;
    }

    public int joinRoom(String token, UserInfo userInfo, RTCRoomConfig config) {
        joined = true;
        String uid = userInfo == null ? null : userInfo.uid;
        MAIN.post(() -> {
            IRTCRoomEventHandler h = handler;
            if (joined && h != null) {
                h.onRoomStateChanged(roomId, uid, 0, "{}");
            }
        });
        return 0;
    }

    public int setUserVisibility(boolean visible) {
        return 0;
    }

    public int publishStreamAudio(boolean publish) {
        return 0;
    }

    public int subscribeStreamAudio(String uid, boolean subscribe) {
        return 0;
    }

    public int setRemoteRoomAudioPlaybackVolume(int volume) {
        return 0;
    }

    public int updateToken(String token) {
        return 0;
    }

    public int leaveRoom() {
        joined = false;
        return 0;
    }

    public void destroy() {
        joined = false;
        handler = null;
    }
}
