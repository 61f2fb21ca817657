package com.ss.bytertc.engine.audio;

import android.os.Handler;
import android.os.Looper;

import com.ss.bytertc.engine.IMediaPlayerEventHandler;
import com.ss.bytertc.engine.data.AudioMixingType;
import com.ss.bytertc.engine.data.MediaPlayerConfig;
import com.ss.bytertc.engine.data.PlayerError;
import com.ss.bytertc.engine.data.PlayerState;

import java.io.File;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: a music player with no audio device behind it. It keeps its state and tells
 * each change to the event handler on the main thread (a local file that does not exist fails to
 * open); it plays no sound, so it reports no duration and no progress.
 */
public class IMediaPlayer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final int playerId;
    private IMediaPlayerEventHandler handler;
    private PlayerState state = PlayerState.IDLE;
    private int position;
    private int volume = 100;

    public IMediaPlayer(int playerId) {
        this.playerId = playerId;
    }

    public void setEventHandler(IMediaPlayerEventHandler handler) {
        this.handler = handler;
    }

    /** Opens path; 0 when accepted, -1 for an empty path. */
    public int open(String path, MediaPlayerConfig config) {
        if (path == null || path.isEmpty()) {
            return -1;
        }
        position = config == null ? 0 : (int) config.startPos;
        boolean missing = !path.contains("://") && !new File(path).exists();
        if (missing) {
            change(PlayerState.FAILED, PlayerError.INVALID_PATH);
        } else {
            change(PlayerState.OPENED, PlayerError.OK);
        }
        return 0;
    }

    public int start() {
        if (state == PlayerState.OPENED || state == PlayerState.PAUSED) {
            change(PlayerState.PLAYING, PlayerError.OK);
        }
        return 0;
    }

    public int pause() {
        if (state == PlayerState.PLAYING) {
            change(PlayerState.PAUSED, PlayerError.OK);
        }
        return 0;
    }

    public int resume() {
        if (state == PlayerState.PAUSED) {
            change(PlayerState.PLAYING, PlayerError.OK);
        }
        return 0;
    }

    public int stop() {
        if (state != PlayerState.IDLE && state != PlayerState.STOPPED) {
            change(PlayerState.STOPPED, PlayerError.OK);
        }
        position = 0;
        return 0;
    }

    public int setVolume(int volume, AudioMixingType type) {
        this.volume = volume;
        return 0;
    }

    public int getVolume(AudioMixingType type) {
        return volume;
    }

    /** No sound is decoded, so the length is unknown: 0. */
    public long getTotalDuration() {
        return 0L;
    }

    public int getPosition() {
        return position;
    }

    public int setPosition(int position) {
        this.position = position;
        return 0;
    }

    public int setProgressInterval(long interval) {
        return 0;
    }

    private void change(PlayerState newState, PlayerError error) {
        state = newState;
        MAIN.post(() -> {
            IMediaPlayerEventHandler h = handler;
            if (h != null) {
                h.onMediaPlayerStateChanged(playerId, newState, error);
            }
        });
    }
}
