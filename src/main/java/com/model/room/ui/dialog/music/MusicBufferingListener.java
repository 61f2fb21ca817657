/*
 * Receives buffering updates from the media player and walks the music player's listener
 * collection. The percentage i is not passed on. Each element is only cast to PlayerListener, so
 * an entry of another type would throw ClassCastException.
 */
package com.model.room.ui.dialog.music;

import android.media.MediaPlayer;

import com.base.common.widget.musiccontrol.MusicPlayControlView;

import java.util.Iterator;

public final class MusicBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final MusicPlayer musicPlayer;

    public MusicBufferingListener(MusicPlayer musicPlayer) {
        this.musicPlayer = musicPlayer;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {
        MusicPlayer.Companion companion = MusicPlayer.companion;
        MusicPlayer musicPlayer = this.musicPlayer;
        Iterator it = musicPlayer.listeners.iterator();
        while (it.hasNext()) {
            ((MusicPlayControlView.PlayerListener) it.next()).getClass();
        }
    }
}
