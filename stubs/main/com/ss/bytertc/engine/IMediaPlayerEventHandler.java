package com.ss.bytertc.engine;

import com.ss.bytertc.engine.data.PlayerError;
import com.ss.bytertc.engine.data.PlayerState;

/**
 * Part of the plain VolcEngine RTC stand-in (an outside voice service, not to be had here), written
 * from the app's calls: what a media player reports.
 */
public interface IMediaPlayerEventHandler {
    void onMediaPlayerStateChanged(int playerId, PlayerState state, PlayerError error);

    void onMediaPlayerPlayingProgress(int playerId, long progress);
}
