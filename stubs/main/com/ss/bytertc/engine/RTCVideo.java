package com.ss.bytertc.engine;

import android.content.Context;

import com.ss.bytertc.engine.audio.IMediaPlayer;
import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.EngineConfig;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.AudioSceneType;

import java.util.HashMap;
import java.util.Map;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: the engine, with no microphone or speaker behind it. It makes rooms and
 * media players and accepts its settings; it captures nothing, so it reports no volumes.
 */
public class RTCVideo {
    private final EngineConfig config;
    private final Map<Integer, IMediaPlayer> players = new HashMap<>();
    private IRTCVideoEventHandler handler;
    private boolean capturing;

    private RTCVideo(EngineConfig config) {
        this.config = config;
    }

    public static RTCVideo createRTCVideo(Context context, IRTCVideoEventHandler handler, EngineConfig config) {
        RTCVideo video = new RTCVideo(config);
        video.handler = handler;
        return video;
    }

    public void setRtcVideoEventHandler(IRTCVideoEventHandler handler) {
        this.handler = handler;
    }

    public RTCRoom createRTCRoom(String roomId) {
        return new RTCRoom(roomId);
    }

    public synchronized IMediaPlayer getMediaPlayer(int playerId) {
        IMediaPlayer player = players.get(playerId);
        if (player == null) {
            player = new IMediaPlayer(playerId);
            players.put(playerId, player);
        }
        return player;
    }

    public int setAudioScene(AudioSceneType scene) {
        return 0;
    }

    public int enableAudioPropertiesReport(AudioPropertiesConfig config) {
        return 0;
    }

    public int startAudioCapture() {
        capturing = true;
        return 0;
    }

    public int stopAudioCapture() {
        capturing = false;
        return 0;
    }

    public int muteAudioCapture(StreamIndex index, boolean mute) {
        return 0;
    }
}
