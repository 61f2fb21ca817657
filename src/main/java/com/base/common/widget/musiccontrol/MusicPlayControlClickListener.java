/*
 * Handles clicks on two controls of a MusicPlayControlView: action 0 cycles the play mode and
 * reports it, and any other value forwards a volume click to the optional listener.
 */
package com.base.common.widget.musiccontrol;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;

public final class MusicPlayControlClickListener implements View.OnClickListener {

    public final int action;
    public final MusicPlayControlView view;

    public MusicPlayControlClickListener(MusicPlayControlView musicPlayControlView, int i) {
        this.action = i;
        this.view = musicPlayControlView;
    }

    @Override
    public final void onClick(View view) {
        MusicPlayMode musicPlayMode;
        MusicPlayControlView musicPlayControlView = this.view;
        switch (this.action) {
            case 0:
                // cycle to the next play mode
                int ordinal = musicPlayControlView.playMode.ordinal();
                // Ordinal 0 moves to Random, 1 to SingleCycle and 2 to AllCycle; an enum with
                // another constant reaches the throw.
                if (ordinal == 0) {
                    musicPlayMode = MusicPlayMode.Random;
                } else if (ordinal == 1) {
                    musicPlayMode = MusicPlayMode.SingleCycle;
                } else if (ordinal == 2) {
                    musicPlayMode = MusicPlayMode.AllCycle;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                musicPlayControlView.setPlayMode(musicPlayMode);
                MusicPlayControlView.Listener listener = musicPlayControlView.listener;
                if (listener != null) {
                    // Reports the view's playMode field as it stands after setPlayMode, not the
                    // local musicPlayMode.
                    listener.onPlayModeChanged(musicPlayControlView.playMode);
                    return;
                }
                return;
            default:
                // With no listener set, a volume click has no effect.
                MusicPlayControlView.Listener listener2 = musicPlayControlView.listener;
                if (listener2 != null) {
                    listener2.onVolumeClick();
                    return;
                }
                return;
        }
    }
}
