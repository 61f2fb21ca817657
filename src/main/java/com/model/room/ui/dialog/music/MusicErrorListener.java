/*
 * Handles a media player error by moving the music player to the error state and clearing its
 * prepared flag. It also removes its pending progress runnable and passes a message with both
 * error codes to notifyError.
 */
package com.model.room.ui.dialog.music;

import android.media.MediaPlayer;

import com.base.common.media.MusicPlayState;


public final class MusicErrorListener implements MediaPlayer.OnErrorListener {
    public final MusicPlayer musicPlayer;

    public MusicErrorListener(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        MusicPlayer.Companion companion = MusicPlayer.companion;
        MusicPlayer musicPlayer = this.musicPlayer;
        // For example, what=100 and extra=0 give "MediaPlayer error: what=100, extra=0".
        String format = "MediaPlayer error: what=" + what + ", extra=" + extra;
        musicPlayer.setState(MusicPlayState.ERROR);
        musicPlayer.prepared = false;
        musicPlayer.handler.removeCallbacks(musicPlayer.progressRunnable);
        musicPlayer.notifyError(format);
        // Returning true tells MediaPlayer the error was handled, so it does not also call the
        // completion listener.
        return true;
    }
}
