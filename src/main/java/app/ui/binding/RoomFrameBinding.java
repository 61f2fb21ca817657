/*
 * Binds a ConstraintLayout root to FrameLayouts in one of two shapes, chosen by constructor. Any
 * field the chosen constructor does not set stays null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class RoomFrameBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout frame;


    public final FrameLayout flWebViewGame;

    public final FrameLayout loading;
    /**
     * Single-frame shape: only frame is set, so getFrameFirst and getFrameSecond both return null.
     */
    public RoomFrameBinding(ConstraintLayout rootView, FrameLayout frame) {
        this.rootView = rootView;
        this.frame = frame;
        this.flWebViewGame = null;
        this.loading = null;
    }

    /**
     * Two-frame shape: flWebViewGame and loading are set and frame is null.
     */
    public RoomFrameBinding(ConstraintLayout rootView, FrameLayout flWebViewGame, FrameLayout
        loading) {
        this.rootView = rootView;
        this.frame = null;
        this.flWebViewGame = flWebViewGame;
        this.loading = loading;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /** The flWebViewGame under the name its screen reads. */
    public FrameLayout getFrameFirst() {
        return flWebViewGame;
    }

    /** The loading under the name its screen reads. */
    public FrameLayout getFrameSecond() {
        return loading;
    }
}
