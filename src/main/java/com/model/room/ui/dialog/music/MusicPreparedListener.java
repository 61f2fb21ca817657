/*
 * Runs when the media player has prepared. It records the prepared state, sends the track's
 * duration to every listener, starts playback and switches to playing. The progress runnable is
 * posted only when prepared was false, which the completion and error handlers ensure before a new
 * preparation.
 */
package com.model.room.ui.dialog.music;

import android.media.MediaPlayer;

import com.base.common.media.MusicPlayState;
import com.base.common.widget.musiccontrol.MusicPlayControlView;

import java.util.Iterator;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final MusicPlayer musicPlayer;

    public MusicPreparedListener(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        MusicPlayer.Companion companion = MusicPlayer.companion;
        MusicPlayer musicPlayer = this.musicPlayer;
        musicPlayer.setState(MusicPlayState.PREPARED);
        // getDuration returns milliseconds as an int, widened here to long, and can be -1 when no
        // duration is available.
        long duration = mediaPlayer.getDuration();
        Iterator it = musicPlayer.listeners.iterator();
        while (it.hasNext()) {
            ((MusicPlayControlView.PlayerListener) it.next()).onDurationChanged(duration);
        }
        mediaPlayer.start();
        musicPlayer.setState(MusicPlayState.PLAYING);
        // The guard keeps a repeated prepare from posting a second copy of the runnable while one
        // is already scheduled.
        if (!musicPlayer.prepared) {
            musicPlayer.prepared = true;
            musicPlayer.handler.post(musicPlayer.progressRunnable);
        }
    }
}
