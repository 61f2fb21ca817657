/*
 * Handles clicks on the two buttons of a MusicMoveControlView and forwards them to its optional
 * listener. action 0 marks the play-mode button, which also advances the view's mode, and any
 * other value marks the next button.
 */
package com.base.common.widget;

import android.view.View;

import kotlin.NoWhenBranchMatchedException;

public final class MusicMoveControlClickListener implements View.OnClickListener {

    public final int action;
    public final MusicMoveControlView view;

    public MusicMoveControlClickListener(MusicMoveControlView musicMoveControlView, int i) {
        this.action = i;
        this.view = musicMoveControlView;
    }

    @Override
    public final void onClick(View view) {
        MusicMoveControlView musicMoveControlView = this.view;
        switch (this.action) {
            case 0:
                MusicMoveControlView.Listener listener = musicMoveControlView.listener;
                if (listener != null) {
                    // Fired before the mode changes, so the view's playMode still holds the old
                    // value while this listener call runs.
                    listener.onPlayModeClick();
                }
                // cycle to the next play mode
                int ordinal = musicMoveControlView.playMode.ordinal();
                // Ordinal 0 becomes ALL, 1 becomes RANDOM and 2 becomes SINGLE; an enum with a
                // fourth constant would reach the throw.
                if (ordinal == 0) {
                    musicMoveControlView.playMode = MusicMoveControlView.PlayModeUi.ALL;
                } else if (ordinal == 1) {
                    musicMoveControlView.playMode = MusicMoveControlView.PlayModeUi.RANDOM;
                } else if (ordinal == 2) {
                    musicMoveControlView.playMode = MusicMoveControlView.PlayModeUi.SINGLE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                // playMode has already been reassigned, so setPlayMode receives the new value and
                // onPlayModeChanged then reports that same value.
                musicMoveControlView.setPlayMode(musicMoveControlView.playMode);
                MusicMoveControlView.Listener listener2 = musicMoveControlView.listener;
                if (listener2 != null) {
                    listener2.onPlayModeChanged(musicMoveControlView.playMode);
                    return;
                }
                return;
            default:
                // A next click does nothing when no listener is set.
                MusicMoveControlView.Listener listener3 = musicMoveControlView.listener;
                if (listener3 != null) {
                    listener3.onNextClick();
                    return;
                }
                return;
        }
    }
}
