/*
 * Handles the end of playback. It marks the music player completed, clears its prepared flag and
 * removes the pending progress runnable from its handler, then calls onCompletion on each
 * registered listener.
 */
package com.model.room.ui.dialog.music;

import android.media.MediaPlayer;

import com.base.common.media.MusicPlayState;
import com.base.common.widget.musiccontrol.MusicPlayControlView;

import java.util.Iterator;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final MusicPlayer musicPlayer;

    public MusicCompletionListener(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        MusicPlayer.Companion companion = MusicPlayer.companion;
        MusicPlayer musicPlayer = this.musicPlayer;
        musicPlayer.setState(MusicPlayState.COMPLETED);
        // With prepared cleared, the next onPrepared posts the progress runnable again.
        musicPlayer.prepared = false;
        // Removed before the listeners are notified, so no queued progress tick runs after they
        // hear of completion.
        musicPlayer.handler.removeCallbacks(musicPlayer.progressRunnable);
        Iterator it = musicPlayer.listeners.iterator();
        while (it.hasNext()) {
            ((MusicPlayControlView.PlayerListener) it.next()).onCompletion();
        }
    }
}
