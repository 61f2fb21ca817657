package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.base.common.widget.MusicMoveControlView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding that is rooted by a FrameLayout, holding another FrameLayout and a
 * MusicMoveControlView.
 */
public final class MusicMoveBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;

    /**
     * frame and root share a type, so swapping the first two constructor arguments compiles and
     * binds them the wrong way round.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final MusicMoveControlView musicMoveControl;

    /**
     * Returns the outer FrameLayout, root, never frame.
     */
    @Override
    public final @NonNull View getRoot() {
        return root;
    }

    public MusicMoveBinding(
        @NonNull FrameLayout root,
        @NonNull FrameLayout frame,
        @NonNull MusicMoveControlView musicMoveControl
    ) {
        this.root = root;
        this.frame = frame;
        this.musicMoveControl = musicMoveControl;
    }

    /** The musicMoveControl under the name its screen reads. */
    public MusicMoveControlView getMusicMoveControlView() {
        return musicMoveControl;
    }

    /** The frame under the name its screen reads. */
    public FrameLayout getRootView() {
        return frame;
    }
}
